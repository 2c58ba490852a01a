package com.dortera.cbpl.tool.core.exceptions;

/**
 * Runs code that may throw any Throwable where only unchecked exceptions may pass.
 */
public class TryCatch {

    private TryCatch() {
    }

    /**
     * Answers what the supplier gives; an unchecked exception or error passes as it is, a checked
     * one is wrapped in a RuntimeException.
     */
    public static <T> T tryWrapper(TryCatchSupplier<T> supplier) {
        try {
            return supplier.get();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }
}
