/*
 * Business modules subject to approval: customer and merchant records and addresses. Codes equal
 * constant names; unlike BpmnEnv, no code lookup exists.
 */
package com.dortera.cbpl.bpmn.udc;

/**
 * <pre>
 * 说明: 审批模块
 * </pre>
 */

public enum BpmnModule {

    CUST_INFO("客户资料"),

    CUST_ADDR("客户地址"),

    MERCHANT_INFO("商户资料"),

    MERCHANT_ADDR("商户地址");

    private final String desc;

    public String getCode() {
        return this.name();
    }

    BpmnModule(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
