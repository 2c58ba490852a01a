/*
 * Spring configuration that is only activated when the property cbpl.data.etl.enabled equals
 * "true". When active, it also registers DataCleanProperties so values under that prefix get
 * bound. The class declares no beans of its own.
 */
package com.dortera.cbpl.data.etl.config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 自动配置
 */
@Configuration
@EnableConfigurationProperties(DataCleanProperties.class)
@ConditionalOnProperty(prefix = DataCleanProperties.DATA_CLEAN_CONFIG_PREFIX, name = "enabled", havingValue = "true")
public class DataCleanAutoConfiguration {

    private static final Logger logger = LoggerFactory.getLogger(DataCleanAutoConfiguration.class);
}
