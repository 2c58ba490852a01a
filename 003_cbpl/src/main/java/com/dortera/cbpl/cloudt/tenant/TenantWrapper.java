/*
 * Spring component that passes a supplier to the injected TenantAsyncSpi for asynchronous
 * execution and returns its CompletableFuture unchanged.
 */
package com.dortera.cbpl.cloudt.tenant;

import com.dortera.cbpl.tool.tenant.TenantAsyncSpi;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

/**
 * 在当前租户下异步执行
 */
@Component
@RequiredArgsConstructor
public class TenantWrapper {

    private final TenantAsyncSpi tenantAsyncSpi;

    /**
     * The tenant is the caller's, read on the calling thread.
     */
    public <T> CompletableFuture<T> supplyAsync(Supplier<T> supplier) {
        // Calls the one-argument supplyAsync; the result completes only when the supplier has run
        // on another thread.
        return tenantAsyncSpi.supplyAsync(supplier);
    }
}
