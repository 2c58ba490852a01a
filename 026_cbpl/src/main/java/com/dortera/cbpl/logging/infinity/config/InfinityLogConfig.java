/*
 * Spring configuration for Infinity logging that declares no beans of its own; when
 * cbpl.tool.logging.infinity.enabled is true it only enables binding of LoggingProperties.
 */
package com.dortera.cbpl.logging.infinity.config;

import com.dortera.cbpl.logging.common.config.LoggingProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * Infinity日志配置类
 */
@Configuration
@EnableConfigurationProperties({LoggingProperties.class})
@ConditionalOnProperty(prefix = InfinityLogConfig.INFINITY_LOG_PREFIX, name = "enabled", havingValue = "true")
public class InfinityLogConfig {
    private static final Logger logger = LoggerFactory.getLogger(InfinityLogConfig.class);
    // The class condition reads this prefix plus "enabled"; an absent property does not match, so
    // the class is skipped.
    public static final String INFINITY_LOG_PREFIX = "cbpl.tool.logging.infinity";

    public InfinityLogConfig() {
    }
}
