/*
 * Serializable response DTO holding a company's id, code, full name and abbreviation, with Lombok
 * @Data generating the accessors, equals, hashCode and toString.
 */
package com.dortera.cbpl.mdm.rpc.param.resp;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Jackson writes id as a JSON string through ToStringSerializer, so large Long values keep full
 * precision in JavaScript clients that read numbers as doubles.
 */
@Data
public class OrgOuDTO implements Serializable {

    /** id */
    @JsonSerialize(using= ToStringSerializer.class)
    @ApiModelProperty("Id")
    private Long id;

    /** 公司编号 */
    @ApiModelProperty("公司编号")
    private String ouCode;

    /** 公司名称 */
    @ApiModelProperty("公司名称")
    private String ouName;

    /** 公司简称 */
    @ApiModelProperty("公司简称")
    private String ouAbbr;

}
