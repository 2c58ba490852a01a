/*
 * Spring configuration that is loaded only when cbpl.tool.logging.audit.enabled equals true; it
 * then binds LoggingProperties and adds a CustomFunctionRegistrar bean to the context.
 */
package com.dortera.cbpl.logging.audit.config;

import com.dortera.cbpl.logging.audit.function.CustomFunctionRegistrar;
import com.dortera.cbpl.logging.common.config.LoggingProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 系统操作日志配置类
 *
 */
@Configuration
@EnableConfigurationProperties({LoggingProperties.class})
@ConditionalOnProperty(prefix = AuditLogConfig.AUDIT_LOG_PREFIX, name = "enabled", havingValue = "true")
public class AuditLogConfig {
    private static final Logger logger = LoggerFactory.getLogger(AuditLogConfig.class);
    // The class condition joins this prefix with "enabled", so a missing or false property leaves
    // out both this class and its registrar bean.
    public static final String AUDIT_LOG_PREFIX = "cbpl.tool.logging.audit";

    public AuditLogConfig() {
    }

    @Bean
    public CustomFunctionRegistrar registrar() {
        return new CustomFunctionRegistrar();
    }
}
