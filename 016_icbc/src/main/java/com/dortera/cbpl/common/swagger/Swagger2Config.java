package com.dortera.cbpl.common.swagger;

import lombok.RequiredArgsConstructor;

import org.springframework.context.annotation.Configuration;

import springfox.documentation.spring.web.plugins.Docket;

/**
 * The swagger helper under the name the ICBC part uses; the groups are made by the tool's
 * {@link com.dortera.cbpl.tool.swagger.Swagger2Config}.
 */
@Configuration("commonSwagger2Config")
@RequiredArgsConstructor
public class Swagger2Config {

    private final com.dortera.cbpl.tool.swagger.Swagger2Config swagger2Config;

    public Docket createSwaggerBean(String title, String basePackage) {
        return swagger2Config.createSwaggerBean(title, basePackage);
    }
}
