/*
 * Carries the fields a client sends to save a page configuration, with Swagger annotations
 * describing each one in the API docs. Lombok's @Data generates the accessors, equals, hashCode
 * and toString, and the class is Serializable. Each Long identifier is written to JSON as a string
 * through ToStringSerializer.
 */
package com.dortera.cbpl.page.vo.save;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
public class PageConfigSaveParam implements Serializable {
    /**
     * Writing the id as a JSON string keeps 64-bit values intact for clients that read numbers as
     * doubles, where anything above 2^53 would be rounded.
     */
    @ApiModelProperty(value = "记录唯一ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "页面编码")
    private String pageCode;

    @ApiModelProperty(value = "页面名称")
    private String pageName;

    @ApiModelProperty(value = "页面标题")
    private String pageTitle;

    @ApiModelProperty(value = "页面详情")
    private String pageBody;

    /**
     * Per its description, 0 means PC and 1 means mobile; other values are not rejected here.
     */
    @ApiModelProperty(value = "页面类型：0为PC端；1为移动端")
    private Integer pageType;

    @ApiModelProperty(value = "记录创建者ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long createUserId;

    @ApiModelProperty(value = "记录创建者")
    private String creator;

    @ApiModelProperty(value = "记录创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "记录最后更新者ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long modifyUserId;

    @ApiModelProperty(value = "记录最后更新者")
    private String updater;

    @ApiModelProperty(value = "记录最后更新时间")
    private LocalDateTime modifyTime;

    /**
     * A logical delete flag: 0 means not deleted and 1 means deleted, so the record stays stored.
     */
    @ApiModelProperty(value = "逻辑删除，0：未删除，1：已删除")
    private Integer deleteFlag;

    @ApiModelProperty(value = "锁版本")
    private Integer auditDataVersion;

    /**
     * These scope ids are also serialized as strings, for the same precision reason as id.
     */
    @ApiModelProperty(value = "sec_bu_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long secBuId;

    @ApiModelProperty(value = "sec_user_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long secUserId;

    @ApiModelProperty(value = "sec_ou_id")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long secOuId;

    @ApiModelProperty(value = "租户ID")
    @JsonSerialize(using = ToStringSerializer.class)
    private Long tenantId;

    @ApiModelProperty(value = "备注")
    private String remark;
}
