package com.dortera.cbpl.franchisee.domain;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 三方请求参数
 */
@Data
public class MessageRpcDTO implements Serializable {
    //单据号
    private String docNo;
    //勾稽金额
    private BigDecimal amt;
    //加盟商编码
    private String farnchiseeCode;
    //收款/付款
    private Boolean msgType;
}
