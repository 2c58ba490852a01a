/*
 * Marks a field or method as an injection point: the @Autowired(required = true) meta-annotation
 * makes Spring autowire it by type, and the registrar reads dv as the Dubbo version to register
 * for that interface.
 */
package com.dortera.cbpl.unicom.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Unicom标注，放在域字段或方法上做标记
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD, ElementType.METHOD, ElementType.ANNOTATION_TYPE})
@Autowired(required = true)
public @interface UnicomReference {

    String value() default "";

    /**
     * DUBBO时，指定实现版本
     * 对应dubbo中 @DubboReference(version = "1.0")
     */
    String dv() default "";
}
