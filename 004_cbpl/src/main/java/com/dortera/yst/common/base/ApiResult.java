/*
 * Builds response envelopes through static factories, all of which go through result. ok gives
 * code 200, the success message and the payload. fail gives 500 with the caller's message and null
 * data.
 */
package com.dortera.yst.common.base;

import lombok.Data;

import java.io.Serializable;

/**
 * JSON envelope of the REST endpoints: code, message, success flag and payload.
 */
@Data
public class ApiResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private int code;
    private String msg;
    private boolean success;
    private T data;

    public static <T> ApiResult<T> ok() {
        return ok(null);
    }

    public static <T> ApiResult<T> ok(T data) {
        return result(ApiCode.SUCCESS, ApiCode.SUCCESS.getMsg(), data);
    }

    public static <T> ApiResult<T> fail(String msg) {
        return result(ApiCode.FAIL, msg, null);
    }

    private static <T> ApiResult<T> result(ApiCode apiCode, String msg, T data) {
        ApiResult<T> result = new ApiResult<>();
        result.setCode(apiCode.getCode());
        result.setMsg(msg);
        // success is derived from the code, so it is true only for ApiCode.SUCCESS.
        result.setSuccess(apiCode == ApiCode.SUCCESS);
        result.setData(data);
        return result;
    }
}
