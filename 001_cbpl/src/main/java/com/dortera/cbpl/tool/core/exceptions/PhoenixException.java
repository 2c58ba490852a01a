package com.dortera.cbpl.tool.core.exceptions;

/**
 * Unchecked failure of the tool library: unchecked = a precondition the caller did not meet,
 * unexpected = a state that should not occur.
 */
public class PhoenixException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public PhoenixException(String message) {
        super(message);
    }

    public static PhoenixException unchecked(String message) {
        return new PhoenixException(message);
    }

    public static PhoenixException unexpected(String message) {
        return new PhoenixException(message);
    }
}
