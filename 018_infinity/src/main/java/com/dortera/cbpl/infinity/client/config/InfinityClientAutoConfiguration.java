/*
 * Spring configuration that is active only when the property cbpl.infinity.client.enabled equals
 * "true". It binds InfinityClientProperties and exposes an InfinityMvcConfigurer bean built from
 * the InfinityAccountService in the context. When the property is missing or has any other value,
 * neither the properties binding nor the configurer bean is registered.
 */
package com.dortera.cbpl.infinity.client.config;

import com.dortera.cbpl.infinity.client.security.registrar.InfinityMvcConfigurer;
import com.dortera.cbpl.infinity.server.account.service.InfinityAccountService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 无限平台-客户端配置
 *
 */
@Slf4j
@Configuration
@EnableConfigurationProperties(InfinityClientProperties.class)
@ConditionalOnProperty(prefix = "cbpl.infinity.client", name = "enabled", havingValue = "true")
public class InfinityClientAutoConfiguration {

    @Bean
    @ConditionalOnClass
    public InfinityMvcConfigurer infinityMvcConfigurer(final InfinityAccountService accountService) {
        return new InfinityMvcConfigurer(accountService);
    }
}
