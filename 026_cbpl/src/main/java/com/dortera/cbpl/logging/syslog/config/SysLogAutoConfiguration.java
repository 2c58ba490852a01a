/*
 * Enables binding of LoggingProperties and is active only when cbpl.logging.syslog.enabled equals
 * "true". An absent property or any other value leaves it inactive.
 */
package com.dortera.cbpl.logging.syslog.config;

import com.dortera.cbpl.logging.common.config.LoggingProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * logging config
 *
 */
@Configuration
@EnableConfigurationProperties(LoggingProperties.class)
@ConditionalOnProperty(prefix = "cbpl.logging.syslog", name = "enabled", havingValue = "true")
public class SysLogAutoConfiguration {

    private static final Logger logger = LoggerFactory.getLogger(SysLogAutoConfiguration.class);
    /**
     * This is the same prefix string used in the condition above, exposed as a public constant.
     */
    public static final String SYS_LOG_PREFIX = "cbpl.logging.syslog";

}
