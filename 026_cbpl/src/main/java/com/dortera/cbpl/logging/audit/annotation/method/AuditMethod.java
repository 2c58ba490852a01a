/*
 * Marks a type or method as a helper used during auditing; the Component meta-annotation lets
 * Spring component scanning register annotated classes as beans.
 */
package com.dortera.cbpl.logging.audit.annotation.method;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * 审计过程中调用的工具类
 */

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Component
public @interface AuditMethod {

    String value() default "";

}
