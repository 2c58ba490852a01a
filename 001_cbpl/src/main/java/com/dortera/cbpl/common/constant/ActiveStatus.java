/*
 * Pairs each enabled state with the Integer code persisted for it, read back through getCode.
 */
package com.dortera.cbpl.common.constant;

/**
 * 启用状态：1启用；0禁用
 */
public enum ActiveStatus {

    ACTIVE(1),
    INACTIVE(0);

    private final Integer code;

    ActiveStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
