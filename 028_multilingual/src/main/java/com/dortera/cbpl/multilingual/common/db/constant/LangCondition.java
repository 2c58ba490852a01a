/*
 * Match modes for multilingual search, each with a fixed integer code.
 */
package com.dortera.cbpl.multilingual.common.db.constant;

/**
 * 多语言检索条件
 */
public enum LangCondition {

    /**
     * 等于
     */
    EQUALS(1),

    /**
     * 模糊匹配
     */
    LIKE(2);

    /**
     * Stable numeric code for each mode.
     */
    private final int code;

    LangCondition(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
