/*
 * Marks a method, readable at runtime, and names the required KumihoDataHandler implementation
 * that goes with it; value has no default, so every use must name one.
 */
package com.dortera.cbpl.kumiho.annotation;

import com.dortera.cbpl.kumiho.handler.KumihoDataHandler;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description es命令执行注解
 **/
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface KumihoCommand {
    Class<? extends KumihoDataHandler> value();
}
