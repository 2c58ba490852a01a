// Stand-in for the framework's BusinessException (not served by any registry): the program's own
// business exception under the framework's name.
package com.elitescloud.boot.exception;

public class BusinessException extends com.dortera.yst.common.exception.BusinessException {
    private static final long serialVersionUID = 1L;

    public BusinessException(String message) {
        super(message);
    }

    public BusinessException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
