/*
 * Generic result returned to callers, such as when authentication is rejected, with an int code, a
 * message and data.
 */
package com.dortera.cbpl.infinity.web.common.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 认证拦截等返回给调用方的结果：code、msg、data
 */
@Data
public class InfinityResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;

    private String msg;

    private T data;

    /**
     * data stays null on failure.
     */
    public static <T> InfinityResult<T> fail(int code, String msg) {
        InfinityResult<T> result = new InfinityResult<>();
        result.setCode(code);
        result.setMsg(msg);
        return result;
    }
}
