/*
 * Implements TenantClientSpi on the cloudt tenant client. All tenants, and single tenants by id or
 * code, come from TenantClient. The thread's current tenant is read, set and cleared through
 * TenantSession. Scoped execution goes to TenantDataIsolateProvider, fetched from Spring on each
 * call. The Runnable forms adapt to the Supplier form by returning null.
 */
package com.dortera.cbpl.cloudt.tenant.spi;

import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.tool.tenant.TenantClientSpi;
import com.elitescloud.boot.provider.TenantDataIsolateProvider;
import com.elitescloud.boot.tenant.client.common.TenantClient;
import com.elitescloud.cloudt.system.dto.SysTenantDTO;
import com.elitescloud.cloudt.tenant.config.support.TenantSession;

import java.util.function.Supplier;

/**
 * 云梯租户客户端：租户来自云梯租户服务（TenantClient），当前租户绑定在线程上（TenantSession），
 * 指定租户的执行交给 TenantDataIsolateProvider；租户编码为空时按默认租户执行
 */
public class CloudtTenantClientService implements TenantClientSpi {

    @Override
    public void byTenants(Runnable executor) {
        // Runs the executor once per tenant, one after another on the calling thread; an exception
        // stops the loop before the remaining tenants.
        for (SysTenantDTO tenant : TenantClient.getAllTenant()) {
            provider().byTenantDirectly(() -> {
                executor.run();
                return null;
            }, tenant);
        }
    }

    @Override
    public void byTenantDirectly(Runnable executor, String tenantCode) {
        byTenantDirectly(() -> {
            executor.run();
            return null;
        }, tenantCode);
    }

    @Override
    public <E> E byTenantDirectly(Supplier<E> executor, String tenantCode) {
        // A blank code, such as null or "", runs under the default tenant without looking one up.
        if (StrUtil.isBlank(tenantCode)) {
            return provider().byDefaultDirectly(executor);
        }
        return provider().byTenantDirectly(executor, TenantClient.getTenant(tenantCode));
    }

    @Override
    public void setCurrentTenant(Long tenantId) {
        // This replaces the thread's tenant, so pair it with resetCurrentTenant so that a pooled
        // thread does not carry it into later work.
        TenantSession.setCurrentTenant(TenantClient.getTenant(tenantId));
    }

    @Override
    public void setCurrentTenant(String tenantCode) {
        TenantSession.setCurrentTenant(TenantClient.getTenant(tenantCode));
    }

    @Override
    public void resetCurrentTenant() {
        TenantSession.clearCurrentTenant();
    }

    @Override
    public String currentTenantCode() {
        SysTenantDTO tenant = TenantSession.getCurrentTenant();
        // With no current tenant the result is "" rather than null.
        return tenant == null ? "" : tenant.getTenantCode();
    }

    private static TenantDataIsolateProvider provider() {
        return SpringUtil.getBean(TenantDataIsolateProvider.class);
    }
}
