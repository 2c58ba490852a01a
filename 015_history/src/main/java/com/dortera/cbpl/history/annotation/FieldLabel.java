/*
 * Runtime annotation on fields or types giving a history label, a flag that hides the field from
 * history text, and an optional code-to-name mapping.
 */
package com.dortera.cbpl.history.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.FIELD,ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldLabel {

    // Label printed before each changed value.
    String value() default "";

    /**
     * 日志中是否显示
     */
    boolean isDisplay() default true;

    /**
     * 映射字符串，key:val,key2:val2
     */
    String mappingString() default "";
}
