package com.dortera.cbpl.logging.audit.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 审计日志注解：方法执行时记录一条业务审计日志
 * 说明：
 *  1. {@link #bizId()}、{@link #content()} 为 SpEL 表达式，可引用方法参数（#参数名）、
 *     返回值 #_return、异常信息 #_errorMsg，以及 @AuditMethod 类中的静态方法（#方法名(..)）
 *  2. 方法上可加多个，见 {@link AuditLogs}
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(AuditLogs.class)
public @interface AuditLog {

    /**
     * 业务类型
     */
    String bizType();

    /**
     * 业务主键（SpEL）
     */
    String bizId() default "";

    /**
     * 日志内容（SpEL）
     */
    String content() default "";

    /**
     * 是否在方法执行前解析（此时无 #_return、#_errorMsg）
     */
    boolean executeBeforeFunc() default false;

    /**
     * 是否记录返回值
     */
    boolean recordReturnValue() default false;
}
