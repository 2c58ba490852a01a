/*
 * Consumer whose accept may throw any Throwable, including checked exceptions.
 */
package com.dortera.cbpl.tool.core.exceptions;

@FunctionalInterface
public interface TryCatchConsumer<T> {
    void accept(T t) throws Throwable;
}
