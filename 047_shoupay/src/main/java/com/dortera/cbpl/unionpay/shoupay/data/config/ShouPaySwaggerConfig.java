package com.dortera.cbpl.unionpay.shoupay.data.config;

import com.dortera.cbpl.tool.swagger.Swagger2Config;

import lombok.RequiredArgsConstructor;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.spring.web.plugins.Docket;

/**
 * 收钱吧支付方案 Swagger 配置
 *
 */
@Configuration
@ConditionalOnProperty(prefix = "knife4j", name = "enable", havingValue = "true")
@RequiredArgsConstructor
public class ShouPaySwaggerConfig {

    private final Swagger2Config swagger2Config;

    /**
     * This bean is registered only when knife4j.enable is true. The Docket documents everything
     * under com.dortera.cbpl.unionpay.shoupay, not just this package.
     */
    @Bean
    public Docket shouPayRestApi() {
        // 此处的 basePackage，指定的是当前包
        return swagger2Config.createSwaggerBean("收钱吧API", "com.dortera.cbpl.unionpay.shoupay");
    }
}
