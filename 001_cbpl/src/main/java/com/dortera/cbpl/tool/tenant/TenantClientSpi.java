/*
 * Tenant context contract that TenantSpiUtil fetches as a bean: run work across tenants or under
 * one, and set, reset or read the current tenant.
 */
package com.dortera.cbpl.tool.tenant;

import java.util.function.Supplier;

public interface TenantClientSpi {

    void byTenants(final Runnable executor);

    void byTenantDirectly(final Runnable executor, final String tenantCode);

    <E> E byTenantDirectly(final Supplier<E> executor, final String tenantCode);

    void setCurrentTenant(Long tenantId);

    void setCurrentTenant(String tenantCode);

    void resetCurrentTenant();

    String currentTenantCode();

}
