/*
 * Registers a DataSourceService wrapping the DataSourceLoader bean, but only when
 * cbpl.infinity.db.enabled is "true" and a loader bean exists; the same property condition gates
 * the binding of InfinityDbProperties.
 */
package com.dortera.cbpl.infinity.db.config;

import com.dortera.cbpl.infinity.db.source.loader.DataSourceLoader;
import com.dortera.cbpl.infinity.db.source.service.DataSourceService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Infinity 本地数据库同步
 */
@Configuration
@EnableConfigurationProperties(InfinityDbProperties.class)
@ConditionalOnProperty(prefix = InfinityDbProperties.INFINITY_DB_CONFIG_PREFIX, name = "enabled", havingValue = "true")
public class InfinityDbConfig {

  private static final Logger logger = LoggerFactory.getLogger(InfinityDbConfig.class);

  /**
   * The loader condition sees only beans already registered when this method is evaluated; if
   * there are none, the service is skipped without error.
   */
  @Bean
  @ConditionalOnBean(DataSourceLoader.class)
  public DataSourceService dataSourceService(DataSourceLoader dataSourceLoader){
    return new DataSourceService(dataSourceLoader);
  }

}
