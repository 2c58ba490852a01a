package com.dortera.cbpl.unicom.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Unicom标注，放在接口类上做标记
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Unicom {

    /**
     * 手工指定一个域，和配置中的invoke-mode中的KEY对应
     */
    String domain() default "";

}
