/*
 * Method annotation that reflection can read at runtime and that carries one string, which
 * defaults to empty when omitted.
 */
package com.dortera.cbpl.kumiho.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description 定时反向推送
 **/
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface KumihoCron {

    String value() default "";

}
