/*
 * Enumerates two log import states, each pairing a Chinese display label held in key with a code
 * string held in value.
 */
package com.dortera.cbpl.rosefinch.udc;

/**
 * 日志状态.
 *
 */
public enum LogStatusEnum {
    TRUE("导入结束", "1"),
    FALSE("正在导入", "0");

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }



    LogStatusEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
