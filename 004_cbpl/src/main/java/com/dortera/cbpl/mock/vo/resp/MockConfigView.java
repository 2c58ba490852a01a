/*
 * Carries one mock configuration record back to callers. `MockConfigServiceImpl.getById` fills it
 * by copying the entity's properties, so only fields whose names and types match the entity are
 * populated. Each `Long` identifier (record, creator, updater, sec ids, tenant) uses Jackson's
 * `ToStringSerializer` and goes out as a JSON string. The `ApiModelProperty` annotations supply
 * the Swagger field descriptions.
 */
package com.dortera.cbpl.mock.vo.resp;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
public class MockConfigView implements Serializable {

    /**
     * 账号唯一ID
     */
    @JsonSerialize(using= ToStringSerializer.class)
    @ApiModelProperty(value = "账号唯一ID")
    private Long id;

    /**
     * mock编码
     */
    @ApiModelProperty(value = "mock编码")
    private String mockCode;

    /**
     * mock名称
     */
    @ApiModelProperty(value = "mock名称")
    private String mockName;

    /**
     * mock 数据
     */
    @ApiModelProperty(value = "mock数据")
    private String mockData;

    /**
     * 记录创建者ID
     */
    @JsonSerialize(using= ToStringSerializer.class)
    @ApiModelProperty(value = "记录创建者ID")
    private Long createUserId;

    /**
     * 记录创建者
     */
    @ApiModelProperty(value = "记录创建者")
    private String creator;

    /**
     * 记录创建时间
     */
    @ApiModelProperty(value = "记录创建时间")
    private LocalDateTime createTime;

    /**
     * 记录最后更新者ID
     */
    @JsonSerialize(using= ToStringSerializer.class)
    @ApiModelProperty(value = "记录最后更新者ID")
    private Long modifyUserId;

    /**
     * 记录最后更新者
     */
    @ApiModelProperty(value = "记录最后更新者")
    private String updater;

    /**
     * 记录最后更新时间
     */
    @ApiModelProperty(value = "记录最后更新时间")
    private LocalDateTime modifyTime;

    /**
     * 逻辑删除，0：未删除，1：已删除
     */
    @ApiModelProperty(value = "逻辑删除，0：未删除，1：已删除")
    private Integer deleteFlag;

    /**
     * 锁版本
     */
    @ApiModelProperty(value = "锁版本")
    private Integer auditDataVersion;

    /**
     * sec_bu_id
     */
    @ApiModelProperty(value = "sec_bu_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long secBuId;

    /**
     * sec_user_id
     */
    @ApiModelProperty(value = "sec_user_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long secUserId;

    /**
     * sec_ou_id
     */
    @ApiModelProperty(value = "sec_ou_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long secOuId;

    /**
     * 租户ID
     */
    @ApiModelProperty(value = "租户ID")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long tenantId;

    /**
     * Unlike the identifiers, `remark` is serialized as a plain string, and it is filled only when
     * the entity has a `remark` property.
     */
    @ApiModelProperty("备注")
    private String remark;

}
