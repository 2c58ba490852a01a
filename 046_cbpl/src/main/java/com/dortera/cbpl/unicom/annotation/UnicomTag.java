package com.dortera.cbpl.unicom.annotation;

import cn.hutool.core.util.StrUtil;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用服打标签
 * 在调用动态分流时有用
 *
 */
@Target({ElementType.TYPE})
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface UnicomTag {

    /**
     * 标签，注意每个服务 label 值需要唯一
     */
    String value();


    /**
     * 备注说明
     */
    String dv() default StrUtil.EMPTY;
}
