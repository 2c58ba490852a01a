/*
 * Spring configuration for the system log that only enables binding of LoggingProperties, and only
 * when cbpl.tool.logging.syslog.enabled is set to true.
 */
package com.dortera.cbpl.logging.syslog.config;

import com.dortera.cbpl.logging.common.config.LoggingProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 系统日志配置类
 */
@Configuration
@EnableConfigurationProperties({LoggingProperties.class})
@ConditionalOnProperty(prefix = SysLogConfig.SYS_LOG_PREFIX, name = "enabled", havingValue = "true")
public class SysLogConfig {
    private static final Logger logger = LoggerFactory.getLogger(SysLogConfig.class);
    // Public so the condition annotation above can refer to it; any value other than true, or
    // none, disables this class.
    public static final String SYS_LOG_PREFIX = "cbpl.tool.logging.syslog";


    public SysLogConfig() {
    }
}
