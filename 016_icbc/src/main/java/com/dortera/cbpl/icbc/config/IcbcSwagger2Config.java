/*
 * Exposes this module's API documentation as a Springfox Docket bean, built by the shared
 * Swagger2Config.
 */
package com.dortera.cbpl.icbc.config;

import com.dortera.cbpl.common.swagger.Swagger2Config;

import lombok.AllArgsConstructor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.spring.web.plugins.Docket;

/**
 * swagger配置
 *
 */
@Configuration
@AllArgsConstructor
public class IcbcSwagger2Config {

    private final Swagger2Config swagger2Config;

    @Bean
    public Docket supplierSwagger() {
        // The first argument is the group title and the second the base package handed to the
        // shared builder.
        return swagger2Config.createSwaggerBean("工银聚对接API", "com.dortera.cbpl.icbc");
    }
}
