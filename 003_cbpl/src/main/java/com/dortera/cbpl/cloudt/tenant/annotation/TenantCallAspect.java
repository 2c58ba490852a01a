/*
 * Around advice for methods marked TenantCall: the method runs inside TenantDataIsolateProvider's
 * default context when no tenant code is set, or else inside the context of the tenant that
 * TenantClient returns for that code, and its result goes back to the caller.
 */
package com.dortera.cbpl.cloudt.tenant.annotation;

import cn.hutool.core.util.StrUtil;

import com.elitescloud.boot.provider.TenantDataIsolateProvider;
import com.elitescloud.boot.tenant.client.common.TenantClient;
import com.elitescloud.cloudt.system.dto.SysTenantDTO;
import com.dortera.cbpl.tool.core.exceptions.TryCatch;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;

/**
 * @Classname TenantCallAspect
 * @Description 多租户访问
 */
@Slf4j
@Aspect
@Component
public class TenantCallAspect {
    @Resource
    private TenantDataIsolateProvider tenantDataIsolateProvider;

    @Around("@annotation(tenantCall)")
    public Object around(ProceedingJoinPoint point, TenantCall tenantCall) {
        // Synthesizing applies the AliasFor pair, so value = "a" and tenantCode = "a" both read as
        // "a" here; the annotation as bound by AspectJ would give an empty tenantCode for the
        // first form.
        String tenantCode = AnnotationUtils.synthesizeAnnotation(tenantCall, null).tenantCode();
        // Null, empty and whitespace-only codes all take the default path.
        if (StrUtil.isBlank(tenantCode)) {
            return tenantDataIsolateProvider
                .byDefaultDirectly(() ->
                    TryCatch.tryWrapper(point::proceed));
        }
        SysTenantDTO tenant = TenantClient.getTenant(tenantCode);
        return tenantDataIsolateProvider
            .byTenantDirectly(() ->
                TryCatch.tryWrapper(point::proceed), tenant);
    }
}
