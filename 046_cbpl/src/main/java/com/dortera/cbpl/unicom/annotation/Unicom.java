package com.dortera.cbpl.unicom.annotation;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.unicom.adapter.DefaultUnicomAdapter;
import com.dortera.cbpl.unicom.adapter.UnicomAdapter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记类为统一调用方式
 *
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Unicom {

    /**
     * 归属于哪个服务提供者，如云梯云表示为 yst
     * 用于区分服务调用是本地调用还是feign调用。
     */
    String domain() default StrUtil.EMPTY;

    /**
     * 将该接口写死指向一个实现适配器，不通过默认规则。
     */
    Class<? extends UnicomAdapter> adapter() default DefaultUnicomAdapter.class;

    /**
     * 填写为Feign调用时，该配置用于将接口指向性调用目标服务地址
     */
    String url() default StrUtil.EMPTY;

    /**
     * 填写为Feign调用时，该配置用于填写调用路径(类级别)
     */
    String path() default StrUtil.EMPTY;

}
