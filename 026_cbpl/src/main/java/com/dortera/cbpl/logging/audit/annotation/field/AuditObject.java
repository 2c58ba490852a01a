package com.dortera.cbpl.logging.audit.annotation.field;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 审计记录的类配置
 * 说明：
 *  1. 若需要由 {@link AuditField} 注解指定审计记录字段时,
 *     可设置 {@link #enableAllFields()} = false
 */

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AuditObject {
    /**
     * 类名别名
     */
    String alias() default "";

    /**
     * 审计所有字段
     */
    boolean enableAllFields() default true;
}
