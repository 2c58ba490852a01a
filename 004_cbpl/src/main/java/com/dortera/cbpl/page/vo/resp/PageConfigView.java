/*
 * Carries one page configuration record out to API clients, with each field described for Swagger
 * through ApiModelProperty, while Lombok's @Data generates the getters, setters, equals, hashCode
 * and toString. Every Long field is written by Jackson's ToStringSerializer, so identifiers reach
 * JSON as strings and JavaScript clients keep the exact digits of values above 2^53.
 */
package com.dortera.cbpl.page.vo.resp;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

/**
 * 界面配置VIEW
 * class: PageConfigView
 **/
@Data
public class PageConfigView implements Serializable {

  /**
   * Written as a string, so an id of 1234567890123456789 appears as "1234567890123456789" rather
   * than a rounded number.
   */
  @JsonSerialize(using=ToStringSerializer.class)
  @ApiModelProperty(value = "账号唯一ID")
  private Long id;

  @ApiModelProperty(value = "页面编码")
  private String pageCode;

  @ApiModelProperty(value = "页面名称")
  private String pageName;

  @ApiModelProperty(value = "页面标题")
  private String pageTitle;

  @ApiModelProperty(value = "页面详情")
  private String pageBody;

  @ApiModelProperty(value = "页面类型：0为PC端；1为移动端")
  private Integer pageType;

  /**
   * The creator and last updater each appear twice: once as an ID serialized as a string and once
   * as a plain text field.
   */
  @ApiModelProperty(value = "记录创建者ID")
  @JsonSerialize(using=ToStringSerializer.class)
  private Long createUserId;

  @ApiModelProperty(value = "记录创建者")
  private String creator;

  @ApiModelProperty(value = "记录创建时间")
  private LocalDateTime createTime;

  @ApiModelProperty(value = "记录最后更新者ID")
  @JsonSerialize(using=ToStringSerializer.class)
  private Long modifyUserId;

  @ApiModelProperty(value = "记录最后更新者")
  private String updater;

  @ApiModelProperty(value = "记录最后更新时间")
  private LocalDateTime modifyTime;

  @ApiModelProperty(value = "逻辑删除，0：未删除，1：已删除")
  private Integer deleteFlag;

  @ApiModelProperty(value = "锁版本")
  private Integer auditDataVersion;

  /** sec_bu_id */
  @ApiModelProperty(value = "sec_bu_id")
  @JsonSerialize(using=ToStringSerializer.class)
  private Long secBuId;

  /** sec_user_id */
  @ApiModelProperty(value = "sec_user_id")
  @JsonSerialize(using=ToStringSerializer.class)
  private Long secUserId;

  /** sec_ou_id */
  @ApiModelProperty(value = "sec_ou_id")
  @JsonSerialize(using=ToStringSerializer.class)
  private Long secOuId;

  /**
   * Like the ID fields above, the tenant ID is serialized as a string.
   */
  @ApiModelProperty(value = "租户ID")
  @JsonSerialize(using=ToStringSerializer.class)
  private Long tenantId;

  @ApiModelProperty(value = "备注")
  private String remark;

}
