/*
 * Binds the settings under the cbpl.unionpay.shoupay prefix and, once Spring has filled them in,
 * copies the enabled flag into the static SHOU_PAY_ENABLED so that code without access to this
 * bean can read it.
 */
package com.dortera.cbpl.unionpay.shoupay.config;

import lombok.Data;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 收钱吧 配置项
 *
 */
@Data
@ConfigurationProperties(prefix = ShouPayProperties.SHOU_PAY_CONFIG_PREFIX)
public class ShouPayProperties implements InitializingBean {

    public static final String SHOU_PAY_CONFIG_PREFIX = "cbpl.unionpay.shoupay";

    /**
     * 是否加载 收钱吧 模块，默认 false 不加载
     */
    private boolean enabled;

    /**
     * 仅用于 顺序加载 配置文件使用，业务代码中 不要直接依赖，存在 配置项丢失风险
     */
    public static boolean SHOU_PAY_ENABLED;


    @Override
    public void afterPropertiesSet() throws Exception {
        SHOU_PAY_ENABLED = enabled;
    }
}
