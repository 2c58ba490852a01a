/*
 * Marks a method to run under a chosen tenant; TenantCallAspect reads the code, and value and
 * tenantCode are aliases, so either attribute sets it.
 */
package com.dortera.cbpl.cloudt.tenant.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;

/**
 * @Classname TenantCall
 * @Description 多租户访问
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TenantCall {

    // Left blank, the aspect uses the default context instead of a named tenant.
    @AliasFor("tenantCode")
    String value() default "";

    @AliasFor("value")
    String tenantCode() default "";

}
