/*
 * Builds typed response envelopes through static factories. ok sets 200 with "success" and the
 * payload. unauthorized gives 401 and internalServerError gives 500, each with the caller's
 * message and null data.
 */
package com.dortera.cbpl.tool.api.domain;

import lombok.Data;

import java.io.Serializable;

/**
 * JSON envelope of the tool endpoints: HTTP-like status code, message and payload.
 */
@Data
public class HttpResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private int code;
    private String msg;
    private T data;

    public static <T> HttpResult<T> ok() {
        return ok(null);
    }

    public static <T> HttpResult<T> ok(T data) {
        HttpResult<T> result = result(200, "success");
        result.setData(data);
        return result;
    }

    public static <T> HttpResult<T> unauthorized(String msg) {
        return result(401, msg);
    }

    public static <T> HttpResult<T> internalServerError(String msg) {
        return result(500, msg);
    }

    /**
     * Every factory ends here; it fills only code and message, so any other status can be sent and
     * data stays null unless set.
     */
    public static <T> HttpResult<T> result(int code, String msg) {
        HttpResult<T> result = new HttpResult<>();
        result.setCode(code);
        result.setMsg(msg);
        return result;
    }
}
