// Stand-in for the framework's TenantClient (the platform's tenant service is not rebuilt): the
// tenants this program knows, kept in memory while it runs; a host or a test adds them with
// addTenant. An unknown code or id answers null.
package com.elitescloud.boot.tenant.client.common;

import com.elitescloud.cloudt.system.dto.SysTenantDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TenantClient {

    private static final Map<String, SysTenantDTO> TENANTS = new ConcurrentHashMap<>();

    private TenantClient() {
    }

    public static void addTenant(SysTenantDTO tenant) {
        TENANTS.put(tenant.getTenantCode(), tenant);
    }

    public static SysTenantDTO getTenant(String tenantCode) {
        return tenantCode == null ? null : TENANTS.get(tenantCode);
    }

    public static SysTenantDTO getTenant(Long tenantId) {
        return TENANTS.values().stream().filter(tenant -> tenant.getId() != null && tenant.getId().equals(tenantId))
                .findFirst().orElse(null);
    }

    public static List<SysTenantDTO> getAllTenant() {
        return new ArrayList<>(TENANTS.values());
    }
}
