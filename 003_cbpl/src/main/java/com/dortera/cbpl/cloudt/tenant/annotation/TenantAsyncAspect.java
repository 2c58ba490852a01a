/*
 * Around advice for methods marked TenantAsync: the method body is handed to
 * TenantWrapper.supplyAsync, and the caller at once receives ApiResult.ok() instead of the
 * method's own return value.
 */
package com.dortera.cbpl.cloudt.tenant.annotation;

import cn.hutool.core.util.ObjectUtil;

import com.elitescloud.cloudt.common.base.ApiResult;
import com.dortera.cbpl.cloudt.tenant.TenantWrapper;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.core.exceptions.TryCatch;

import java.util.concurrent.CompletableFuture;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

/**
 * Runs the annotated method asynchronously in the tenant context and returns immediately.
 */
@RequiredArgsConstructor
@Slf4j
@Aspect
@Component
public class TenantAsyncAspect {
    private final TenantWrapper tenantWrapper;

    @Around("@annotation(tenantAsync)")
    public Object around(ProceedingJoinPoint point, TenantAsync tenantAsync) {
        // proceed declares Throwable, so it is passed through TryCatch.tryWrapper rather than
        // directly as the async task.
        CompletableFuture<Object> future = tenantWrapper.supplyAsync(() -> TryCatch.tryWrapper(point::proceed));
        // Errors from the background run are only logged; the caller has already received its
        // result and never sees them.
        future.whenComplete((resp, e) -> {
            if (ObjectUtil.isNotNull(e)) {
                log.error(ExceptionUtils.formatException(e));
            }
        });
        return ApiResult.ok();
    }
}
