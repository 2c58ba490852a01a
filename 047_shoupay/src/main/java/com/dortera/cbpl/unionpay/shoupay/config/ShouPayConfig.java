package com.dortera.cbpl.unionpay.shoupay.config;

import com.dortera.cbpl.unionpay.shoupay.cache.ShouPayCache;
import com.dortera.cbpl.unionpay.shoupay.data.controller.ShouPayDemo;
import com.dortera.cbpl.unionpay.shoupay.data.service.ShouPayDeviceService;
import com.dortera.cbpl.unionpay.shoupay.proxy.ShouPayProxy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 收钱吧 Bean 注入配置项
 *
 */
@Configuration
@EnableConfigurationProperties(ShouPayProperties.class)
// 只有 cbpl.unionpay.shoupay.enabled = true 才加载，默认不启用
@ConditionalOnProperty(prefix = ShouPayProperties.SHOU_PAY_CONFIG_PREFIX, name = "enabled", havingValue = "true")
public class ShouPayConfig {

    private static final Logger logger = LoggerFactory.getLogger(ShouPayConfig.class);

    /**
     * 收钱吧 缓存类 注入
     *
     * @return ShouPayCache 收钱吧 缓存类
     */
    @Bean
    public ShouPayCache shouPayCache() {
        // All three beans exist only when cbpl.unionpay.shoupay.enabled is true, because the
        // condition sits on this class.
        return new ShouPayCache();
    }

    /**
     * 收钱吧 代理类 注入
     *
     * @param shouPayCache 收钱吧 缓存类
     * @return ShouPayProxy 收钱吧 代理类
     */
    @Bean
    public ShouPayProxy shouPayProxy(ShouPayCache shouPayCache) {
        logger.info("[PHOENIX-UNIONPAY] load shouqianba pay (ShouPay).");
        // Spring passes in the single ShouPayCache bean from shouPayCache(), so the proxy shares
        // that cache with everything else that injects it.
        return new ShouPayProxy(shouPayCache);
    }

    /**
     * 收钱吧 演示类 注入
     *
     * @param shouPayProxy   收钱吧 代理类
     * @param deviceService 收钱吧 设备 Manager
     * @return ShouPayDemo 收钱吧 演示类
     */
    @Bean
    public ShouPayDemo shouPayDemo(
            ShouPayProxy shouPayProxy,
            ShouPayDeviceService deviceService
    ) {
        // ShouPayDeviceService must be a bean in the context. If it is missing while the module is
        // enabled, startup fails here.
        return new ShouPayDemo(shouPayProxy, deviceService);
    }
}
