/*
 * Annotation that tags a class with a version code and a description, both empty strings unless
 * set.
 */
package com.dortera.cbpl.tool.version.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets reflection read these values, and only type declarations can carry the
 * annotation.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PhoenixVersion {
    /**
     * 版本代号
     *
     * @return 版本代号
     */
    String code() default "";
    /**
     * 版本描述
     *
     * @return 版本描述
     */
    String description() default "";
}
