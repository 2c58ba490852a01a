package com.dortera.cbpl.tool.swagger;

import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * Swagger 2 documentation: the parts declare their own group (Docket bean) through
 * {@link #createSwaggerBean}; each group is served under /v2/api-docs?group=&lt;title&gt;.
 */
@Configuration
@EnableSwagger2
public class Swagger2Config {

    /**
     * A documentation group named and titled after title, with the handlers under basePackage.
     */
    public Docket createSwaggerBean(String title, String basePackage) {
        return new Docket(DocumentationType.SWAGGER_2)
                .groupName(title)
                .apiInfo(new ApiInfoBuilder().title(title).build())
                .select()
                .apis(RequestHandlerSelectors.basePackage(basePackage))
                .paths(PathSelectors.any())
                .build();
    }
}
