package com.dortera.cbpl.bpmn.udc;

/**
 * <pre>
 * 说明: 审批操作类型（提交、同意、拒绝）
 * </pre>
 */

public enum BpmnOptType {

    SUBMIT,

    AGREE,

    REJECT;

    public String getCode() {
        return this.name();
    }
}
