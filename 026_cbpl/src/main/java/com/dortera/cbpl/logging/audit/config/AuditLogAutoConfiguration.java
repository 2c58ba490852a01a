/*
 * Active only when cbpl.logging.audit.enabled equals "true"; it then binds LoggingProperties and
 * registers a CustomFunctionRegistrar bean, and with the property missing or set otherwise neither
 * is created.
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

@Configuration
@EnableConfigurationProperties({LoggingProperties.class})
@ConditionalOnProperty(
        prefix = "cbpl.logging.audit",
        name = "enabled",
        havingValue = "true"
)
public class AuditLogAutoConfiguration {

    private static final Logger logger = LoggerFactory.getLogger(AuditLogAutoConfiguration.class);

    // Same literal as the condition's prefix above; the two must change together.
    public static final String AUDIT_LOG_PREFIX = "cbpl.logging.audit";

    @Bean
    public CustomFunctionRegistrar registrar() {
        return new CustomFunctionRegistrar();
    }
}
