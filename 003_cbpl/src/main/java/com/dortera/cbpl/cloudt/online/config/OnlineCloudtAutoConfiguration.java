/*
 * Registers an OnlineRegistrar around the OnlineService bean. The whole configuration, and so the
 * registrar, exists only when the property cbpl.tool.ws.enabled is set to true.
 */
package com.dortera.cbpl.cloudt.online.config;

import com.dortera.cbpl.cloudt.online.registrar.OnlineRegistrar;
import com.dortera.cbpl.online.service.OnlineService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 实时协作配置
 *
 */
@Slf4j
@Configuration
@ConditionalOnProperty(prefix = "cbpl.tool.ws", name = "enabled", havingValue = "true")
public class OnlineCloudtAutoConfiguration {

    @ConditionalOnClass
    @Bean
    public OnlineRegistrar onlineRegistrar(OnlineService onlineService) {
        // Spring takes the OnlineService from the context and passes it in as the method argument.
        return new OnlineRegistrar(onlineService);
    }
}
