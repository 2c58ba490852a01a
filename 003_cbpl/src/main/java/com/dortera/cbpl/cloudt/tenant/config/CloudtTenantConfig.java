/*
 * Registers CloudtTenantAsyncService and CloudtTenantClientService as Spring singleton beans, each
 * built with its no-argument constructor, so other beans can have them injected.
 */
package com.dortera.cbpl.cloudt.tenant.config;

import com.dortera.cbpl.cloudt.tenant.spi.CloudtTenantAsyncService;
import com.dortera.cbpl.cloudt.tenant.spi.CloudtTenantClientService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class CloudtTenantConfig {
    @Bean
    public CloudtTenantAsyncService cloudtTenantAsyncService() {
        return new CloudtTenantAsyncService();
    }

    @Bean
    public CloudtTenantClientService cloudtTenantClientService() {
        return new CloudtTenantClientService();
    }

}
