/*
 * Exposes a CustomFunctionRegistrar to the Spring context so other beans can have it injected.
 */
package com.dortera.cbpl.logging.audit.config;

import com.dortera.cbpl.logging.audit.function.CustomFunctionRegistrar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class LogRecordConfiguration {

    private static final Logger logger = LoggerFactory.getLogger(LogRecordConfiguration.class);

    /**
     * With the default singleton scope, Spring runs this once, and every injection point shares
     * that single registrar.
     */
    @Bean
    public CustomFunctionRegistrar registrar(){
        return new CustomFunctionRegistrar();
    }
}
