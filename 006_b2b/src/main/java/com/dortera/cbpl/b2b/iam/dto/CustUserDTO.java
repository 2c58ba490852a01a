/*
 * Serializable Lombok data holder for one customer's identity, contact, address and currency
 * display fields. Lombok generates its accessors, equals, hashCode and toString.
 */
package com.dortera.cbpl.b2b.iam.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @description: b2b 自定义客户信息
 */
@Data
public class CustUserDTO implements Serializable {
    /**
     * A fixed id lets serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -4112282140699401584L;

    private Long    custId;
    private String  custCode;
    private String  custName;
    private String  mobile;
    private Long    addrNo;
    private Long    shipto;
    @ApiModelProperty("币种")
    private String currCode;
    private String  currCodeName;
    @ApiModelProperty("币种前缀")
    private String currencyPrefix;
    private String  currencyPrefixName;
    @ApiModelProperty("币种后缀")
    private String currencySuffix;
    private String  currencySuffixName;
    private String  serviceCustCode;
}
