/*
 * Runtime-visible annotation for types that names a business domain, an adapter class, a target
 * URL and path, and a throwException flag that defaults to true.
 */
package com.dortera.cbpl.unicom.annotation;

import com.dortera.cbpl.unicom.adapter.DefaultUnicomAdapter;
import com.dortera.cbpl.unicom.adapter.UnicomAdapter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so it can be read by reflection; when an element is omitted, domain, url and
 * path default to empty strings and adapter to DefaultUnicomAdapter.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Unicom {

    /**
     * 抛出异常
     *
     * @return boolean
     */
    boolean throwException() default true;

    /**
     * 业务域名称
     *
     * @return domain
     */
    String domain() default "";

    /**
     * 适配器类
     *
     * @return Class
     */
    Class<? extends UnicomAdapter> adapter() default DefaultUnicomAdapter.class;

    /**
     * 调用域接口地址
     *
     * @return url
     */
    String url() default "";

    /**
     * 调用域接口路径
     *
     * @return path
     */
    String path() default "";
}
