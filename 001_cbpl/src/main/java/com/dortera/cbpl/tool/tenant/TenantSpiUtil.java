/*
 * Static facade over the TenantClientSpi bean, which is fetched from Spring on every call rather
 * than cached. When no such bean exists, the setters and reset log a warning and do nothing,
 * currentTenantCode returns an empty string, and the byTenant methods log a warning and run the
 * task once on the calling thread with no tenant switch. Only NoSuchBeanDefinitionException is
 * caught; other failures from the bean or the task propagate.
 */
package com.dortera.cbpl.tool.tenant;

import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;

public class TenantSpiUtil {

    private static final Logger logger = LoggerFactory.getLogger(TenantSpiUtil.class);

    public static void setCurrentTenant(Long tenantId) {
        try {
            TenantClientSpi tenantClient = SpringUtil.getBean(TenantClientSpi.class);
            tenantClient.setCurrentTenant(tenantId);
        } catch (NoSuchBeanDefinitionException e) {
            logger.warn("[PHOENIX-TENANT] TenantClientSpi NoSuchBeanDefinition");
        }
    }

    public static void setCurrentTenant(String tenantCode) {
        try {
            TenantClientSpi tenantClient = SpringUtil.getBean(TenantClientSpi.class);
            tenantClient.setCurrentTenant(tenantCode);
        } catch (NoSuchBeanDefinitionException e) {
            logger.warn("[PHOENIX-TENANT] TenantClientSpi NoSuchBeanDefinition");
        }
    }

    public static void resetCurrentTenant() {
        try {
            TenantClientSpi tenantClient = SpringUtil.getBean(TenantClientSpi.class);
            tenantClient.resetCurrentTenant();
        } catch (NoSuchBeanDefinitionException e) {
            logger.warn("[PHOENIX-TENANT] TenantClientSpi NoSuchBeanDefinition");
        }
    }

    /**
     * The empty string is the no-tenant marker that tenantPrefix and the async default overloads
     * pick up.
     */
    public static String currentTenantCode() {
        try {
            TenantClientSpi tenantClient = SpringUtil.getBean(TenantClientSpi.class);
            return tenantClient.currentTenantCode();
        } catch (NoSuchBeanDefinitionException e) {
            return "";
        }
    }

    public static String tenantPrefix() {
        return tenantPrefix('_');
    }

    /**
     * Example: tenant "acme" with '-' gives "acme-"; a blank or missing tenant gives an empty
     * prefix.
     */
    public static String tenantPrefix(char prefix) {
        String tenantCode = currentTenantCode();
        return StrUtil.isBlank(tenantCode) ? "" : tenantCode + prefix;
    }

    /**
     * Without a bean the task still runs, once, in the caller's current context.
     */
    public static void byTenants(final Runnable executor) {
        try {
            TenantClientSpi tenantClient = SpringUtil.getBean(TenantClientSpi.class);
            tenantClient.byTenants(executor);
        } catch (NoSuchBeanDefinitionException e) {
            logger.warn("[PHOENIX-TENANT] TenantClientSpi NoSuchBeanDefinition");
            executor.run();
        }
    }

    public static void byTenantDirectly(final Runnable executor, final String tenantCode) {
        try {
            TenantClientSpi tenantClient = SpringUtil.getBean(TenantClientSpi.class);
            tenantClient.byTenantDirectly(executor, tenantCode);
        } catch (NoSuchBeanDefinitionException e) {
            logger.warn("[PHOENIX-TENANT] TenantClientSpi NoSuchBeanDefinition");
            executor.run();
        }
    }

    /**
     * Without a bean the supplier's value is returned directly, and the requested tenantCode is
     * ignored.
     */
    public static <E> E byTenantDirectly(final Supplier<E> executor, final String tenantCode) {
        try {
            TenantClientSpi tenantClient = SpringUtil.getBean(TenantClientSpi.class);
            return tenantClient.byTenantDirectly(executor, tenantCode);
        } catch (NoSuchBeanDefinitionException e) {
            logger.warn("[PHOENIX-TENANT] TenantClientSpi NoSuchBeanDefinition");
            return executor.get();
        }
    }

}
