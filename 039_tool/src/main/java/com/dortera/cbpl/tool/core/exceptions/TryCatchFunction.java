/*
 * Function whose apply may throw any Throwable, including checked exceptions.
 */
package com.dortera.cbpl.tool.core.exceptions;

@FunctionalInterface
public interface TryCatchFunction<T, R> {
    R apply(T t) throws Throwable;
}
