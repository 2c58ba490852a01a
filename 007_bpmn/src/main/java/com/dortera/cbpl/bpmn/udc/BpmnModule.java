/*
 * Lists the business modules an approval can belong to, each holding a Chinese display
 * description.
 */
package com.dortera.cbpl.bpmn.udc;

/**
 * 业务模块
 */
public enum BpmnModule {

    /** 客户相关 */
    CUST_INFO("客户资料"),
    CUST_ADDR("客户地址"),
    /** 商户相关 */
    MERCHANT_INFO("商户资料"),
    MERCHANT_ADDR("商户地址"),
    /** 需求审批 */
    DEMAND_APPROVE("需求审批"),
    /** 尾货相关 */
    TAIL_ADD_APPROVE("尾货商品审批"),
    TAIL_ORDER_APPROVE("尾货订单审批"),
    /** 非标现货相关 */
    NS_ADD_APPROVE("非标现货商品审批"),
    NS_ORDER_APPROVE("非标订单审批");

    /**
     * The code is the constant's own name, so CUST_ADDR gives "CUST_ADDR" and renaming a constant
     * changes its code.
     */
    public String getCode(){
        return this.name();
    }

    private final String desc;

    BpmnModule(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
