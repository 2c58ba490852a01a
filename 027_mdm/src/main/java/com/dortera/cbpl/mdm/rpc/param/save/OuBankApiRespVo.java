/*
 * Serializable response object carrying one company's identity, tax rate and bank account details;
 * Lombok @Data supplies its getters, setters, equals, hashCode and toString.
 */
package com.dortera.cbpl.mdm.rpc.param.save;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@ApiModel("公司银行信息")
public class OuBankApiRespVo implements Serializable {

    /**
     * ToStringSerializer writes this ID as a JSON string, so values above 2^53 keep every digit in
     * clients that read numbers as doubles.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    @ApiModelProperty(value = "公司ID")
    private Long ouId;

    @ApiModelProperty(value = "公司编码")
    private String ouCode;

    @ApiModelProperty(value = "公司名称")
    private String ouName;

    /**
     * BigDecimal keeps the rate exact, without binary floating-point rounding.
     */
    @ApiModelProperty(value = "税率")
    private BigDecimal taxRate;

    @ApiModelProperty(value = "开户银行")
    private String invBankNo;

    @ApiModelProperty(value = "开户银行支行名称")
    private String branchName;

    @ApiModelProperty(value = "银行账号")
    private String bankAccount;

    @ApiModelProperty(value = "联行号")
    private String uniBankNo;
}
