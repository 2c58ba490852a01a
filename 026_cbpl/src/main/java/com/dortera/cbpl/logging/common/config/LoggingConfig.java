/*
 * Turns on LoggingProperties binding only when cbpl.tool.logging.enabled equals "true". If the
 * property is missing or has any other value, this class is skipped, and it declares no beans of
 * its own.
 */
package com.dortera.cbpl.logging.common.config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 日志配置类
 */
@Configuration
@EnableConfigurationProperties({LoggingProperties.class})
@ConditionalOnProperty(prefix = "cbpl.tool.logging", name = "enabled", havingValue = "true")
public class LoggingConfig {
    private static final Logger logger = LoggerFactory.getLogger(LoggingConfig.class);
}
