/*
 * Holds the fields of a mock configuration record for a save request, with Lombok @Data generating
 * the accessors, equals, hashCode and toString. Every Long field (the record ID, creator and
 * updater IDs, the three sec IDs and the tenant ID) is written to JSON as a string through
 * Jackson's ToStringSerializer, while the remaining fields serialize normally.
 */
package com.dortera.cbpl.mock.vo.save;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;

@Data
public class MockConfigSaveParam implements Serializable {

    /**
     * ToStringSerializer only affects output, so an id of 123 is written as "123"; it does not
     * change how the value is read on input.
     */
    @ApiModelProperty("记录唯一ID")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;


    @ApiModelProperty("mock编码")
    private String mockCode;

    @ApiModelProperty("mock名称")
    private String mockName;

    @ApiModelProperty("mock数据")
    private String mockData;

    @ApiModelProperty("记录创建者ID")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long createUserId;

    @ApiModelProperty("记录创建者")
    private String creator;

    /**
     * LocalDateTime carries no time zone, so the stored moment depends on the zone the caller
     * assumed.
     */
    @ApiModelProperty("记录创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("记录最后更新者ID")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long modifyUserId;

    @ApiModelProperty("记录最后更新者")
    private String updater;

    @ApiModelProperty("记录最后更新时间")
    private LocalDateTime modifyTime;

    /**
     * Boxed Integer, so an absent value stays null rather than defaulting to 0.
     */
    @ApiModelProperty("逻辑删除，0：未删除，1：已删除")
    private Integer deleteFlag;

    @ApiModelProperty("锁版本")
    private Integer auditDataVersion;

    @ApiModelProperty("sec_bu_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long secBuId;

    @ApiModelProperty("sec_user_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long secUserId;

    @ApiModelProperty("sec_ou_id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long secOuId;

    @ApiModelProperty("租户ID")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long tenantId;

    @ApiModelProperty("备注")
    private String remark;
}
