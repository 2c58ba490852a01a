/*
 * Reports whether tenant support is ready by checking that a TenantClientSpi bean is present in
 * the Spring context.
 */
package com.dortera.cbpl.cloudt.tenant;

import com.dortera.cbpl.tool.extra.spring.SpringUtils;
import com.dortera.cbpl.tool.tenant.TenantClientSpi;

/**
 * 租户工具
 */
public class TenantUtil {

    /**
     * 租户初始化完成：租户客户端（TenantClientSpi）已可用
     */
    public static boolean initializeCompleted() {
        return SpringUtils.isPresent(TenantClientSpi.class);
    }
}
