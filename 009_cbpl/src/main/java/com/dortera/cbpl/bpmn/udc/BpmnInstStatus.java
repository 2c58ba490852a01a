/*
 * States of an approval instance, from not submitted to approved, rejected, voided, interrupted or
 * deleted; getCode returns the constant name.
 */
package com.dortera.cbpl.bpmn.udc;

/**
 * <pre>
 * 说明: 审批实例状态
 * </pre>
 */

public enum BpmnInstStatus {

    NOTSUBMIT("未提交"),

    APPROVING("审批中"),

    APPROVED("审批通过"),

    REJECTED("审批拒绝"),

    INVALID("作废"),

    INTERRUPT("中断执行"),

    DELETE("删除");

    private final String desc;

    public String getCode() {
        return this.name();
    }

    BpmnInstStatus(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
