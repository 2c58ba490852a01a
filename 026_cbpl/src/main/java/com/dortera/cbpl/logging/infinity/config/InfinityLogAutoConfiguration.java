/*
 * Enables binding of LoggingProperties and is active only when cbpl.logging.infinity.enabled
 * equals "true". An absent property or any other value leaves it inactive.
 */
package com.dortera.cbpl.logging.infinity.config;

import com.dortera.cbpl.logging.common.config.LoggingProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Infinity Log 配置入口
 */
@Configuration
@EnableConfigurationProperties(LoggingProperties.class)
@ConditionalOnProperty(prefix = "cbpl.logging.infinity", name = "enabled", havingValue = "true")
public class InfinityLogAutoConfiguration {

    private static final Logger logger = LoggerFactory.getLogger(InfinityLogAutoConfiguration.class);
    /**
     * This is the same prefix string used in the condition above.
     */
    public static final String INFINITY_LOG_PREFIX = "cbpl.logging.infinity";

}
