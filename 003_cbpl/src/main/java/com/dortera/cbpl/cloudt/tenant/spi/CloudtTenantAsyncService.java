/*
 * Runs suppliers and runnables on the application's TaskExecutor bean, wrapping each one so that
 * it executes under the given tenant through TenantSpiUtil.byTenantDirectly.
 */
package com.dortera.cbpl.cloudt.tenant.spi;

import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.tool.tenant.TenantAsyncSpi;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import org.springframework.core.task.TaskExecutor;

/**
 * 云梯多租户异步：任务在程序的 TaskExecutor 上、在给定租户下执行
 */
public class CloudtTenantAsyncService implements TenantAsyncSpi {

    @Override
    public <T> CompletableFuture<T> supplyAsync(Supplier<T> executor, String tenantCode) {
        // The tenant code is captured now but applied on the worker thread, because thread-bound
        // tenant state does not cross threads.
        return CompletableFuture.supplyAsync(() -> TenantSpiUtil.byTenantDirectly(executor, tenantCode), taskExecutor());
    }

    @Override
    public <T> CompletableFuture<Void> runAsync(Runnable executor, String tenantCode) {
        return CompletableFuture.runAsync(() -> TenantSpiUtil.byTenantDirectly(executor, tenantCode), taskExecutor());
    }

    private static TaskExecutor taskExecutor() {
        // Looked up on each submit, so the executor bean has to exist when a task is submitted,
        // not when this service is built.
        return SpringUtil.getBean(TaskExecutor.class);
    }
}
