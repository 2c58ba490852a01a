package com.dortera.cbpl.unicom.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "cbpl.unicom")
@Data
public class UnicomProperties {

    /**
     * Bound from cbpl.unicom.base-package; falls back to com.dortera when unset.
     */
    private String basePackage = "com.dortera";

}
