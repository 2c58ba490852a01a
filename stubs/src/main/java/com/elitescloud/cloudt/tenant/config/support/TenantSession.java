// Stand-in for the framework's TenantSession (not served by any registry): the tenant bound to the
// current thread.
package com.elitescloud.cloudt.tenant.config.support;

import com.elitescloud.cloudt.system.dto.SysTenantDTO;

public final class TenantSession {
    private static final ThreadLocal<SysTenantDTO> CURRENT = new ThreadLocal<>();

    private TenantSession() {
    }

    public static SysTenantDTO getCurrentTenant() {
        return CURRENT.get();
    }

    public static void setCurrentTenant(SysTenantDTO tenant) {
        CURRENT.set(tenant);
    }

    public static void clearCurrentTenant() {
        CURRENT.remove();
    }
}
