/*
 * Result codes of ApiResult, pairing each HTTP-style number with its default message: SUCCESS is
 * 200 and FAIL is 500.
 */
package com.dortera.yst.common.base;

/**
 * Result codes carried by {@link ApiResult}.
 */
public enum ApiCode {
    SUCCESS(200, "操作成功"),
    FAIL(500, "操作失败");

    private final int code;
    private final String msg;

    ApiCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
