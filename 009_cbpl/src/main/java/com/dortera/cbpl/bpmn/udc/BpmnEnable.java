/*
 * Holds one code, 1, meaning approval is required; no constant stands for other values.
 */
package com.dortera.cbpl.bpmn.udc;

/**
 * <pre>
 * 说明: 是否审批（1需要审批）
 * </pre>
 */

public enum BpmnEnable {

    BPMN_ENABLE(1);

    private final Integer code;

    BpmnEnable(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
