// Stand-in for the framework's TenantDataIsolateProvider (not served by any registry): runs a call
// with the given tenant bound to the thread (TenantSession), or with none bound (the default
// tenant), and binds the tenant held before again afterwards.
package com.elitescloud.boot.provider;

import com.elitescloud.cloudt.system.dto.SysTenantDTO;
import com.elitescloud.cloudt.tenant.config.support.TenantSession;

import java.util.function.Supplier;

import org.springframework.stereotype.Component;

@Component
public class TenantDataIsolateProvider {

    public <T> T byDefaultDirectly(Supplier<T> supplier) {
        return byTenantDirectly(supplier, null);
    }

    public <T> T byTenantDirectly(Supplier<T> supplier, SysTenantDTO tenant) {
        SysTenantDTO before = TenantSession.getCurrentTenant();
        bind(tenant);
        try {
            return supplier.get();
        } finally {
            bind(before);
        }
    }

    private static void bind(SysTenantDTO tenant) {
        if (tenant == null) {
            TenantSession.clearCurrentTenant();
        } else {
            TenantSession.setCurrentTenant(tenant);
        }
    }
}
