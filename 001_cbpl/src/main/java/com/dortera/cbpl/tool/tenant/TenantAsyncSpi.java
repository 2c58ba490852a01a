/*
 * Async execution contract bound to a tenant code. The overloads without a code read the current
 * tenant on the calling thread at submission, or an empty string when no TenantClientSpi bean
 * exists.
 */
package com.dortera.cbpl.tool.tenant;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

public interface TenantAsyncSpi {

    default <T> CompletableFuture<T> supplyAsync(final Supplier<T> executor) {
        return supplyAsync(executor, TenantSpiUtil.currentTenantCode());
    }

    <T> CompletableFuture<T> supplyAsync(final Supplier<T> executor, final String tenantCode);

    default <T> CompletableFuture<Void> runAsync(Runnable executor) {
        return runAsync(executor, TenantSpiUtil.currentTenantCode());
    }

    <T> CompletableFuture<Void> runAsync(final Runnable executor, final String tenantCode);

}
