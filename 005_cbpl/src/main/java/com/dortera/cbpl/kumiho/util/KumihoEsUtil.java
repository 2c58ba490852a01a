/*
 * Builds an index name for a class from its simple name converted by StringTools.humpToUnderline,
 * followed by "_tenant_" and the current tenant id. The result therefore differs per tenant; for
 * tenant id 7 it ends in "_tenant_7".
 */
package com.dortera.cbpl.kumiho.util;

import com.dortera.cbpl.iam.IamUserUtil;
import com.dortera.cbpl.util.StringTools;

public class KumihoEsUtil {

    /**
     * tenant
     */
    private static final String TENANT_SHORT_PREFIX = "_tenant_";

    /**
     * 按类名获取本地索引
     *
     * @param clazz :
     * @return java.lang.String
     */
    public static String indexNameByClz(Class<?> clazz) {
        // The tenant comes from the current user context, so two calls with the same class can
        // give different names for different tenants.
        String tenantId = IamUserUtil.currentTenantIdStr();

        return StringTools.humpToUnderline(clazz.getSimpleName()) + TENANT_SHORT_PREFIX + tenantId;
    }

}
