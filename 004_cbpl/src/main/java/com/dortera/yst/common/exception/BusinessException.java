/*
 * Unchecked exception that carries an ApiCode next to its message. The one-argument constructor
 * uses ApiCode.FAIL.
 */
package com.dortera.yst.common.exception;

import com.dortera.yst.common.base.ApiCode;

/**
 * Unchecked business failure whose message is shown to the caller.
 */
public class BusinessException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Set once at construction and exposed through getCode.
     */
    private final ApiCode code;

    public BusinessException(String message) {
        this(ApiCode.FAIL, message);
    }

    public BusinessException(ApiCode code, String message) {
        super(message);
        this.code = code;
    }

    public ApiCode getCode() {
        return code;
    }
}
