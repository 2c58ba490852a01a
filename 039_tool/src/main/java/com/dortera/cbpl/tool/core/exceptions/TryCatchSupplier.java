/*
 * Supplier whose get may throw any Throwable, including checked exceptions.
 */
package com.dortera.cbpl.tool.core.exceptions;

@FunctionalInterface
public interface TryCatchSupplier<T> {
    T get() throws Throwable;
}
