/*
 * Runtime container letting one method carry several AuditLog annotations; the audit aspect's
 * pointcut matches it alongside a single AuditLog.
 */
package com.dortera.cbpl.logging.audit.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 审计日志注解集合：方法上可加多个 {@link AuditLog} 注解
 */

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AuditLogs {
    AuditLog[] value();
}
