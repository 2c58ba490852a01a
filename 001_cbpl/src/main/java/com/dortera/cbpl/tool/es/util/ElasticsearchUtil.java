/*
 * Builds daily Elasticsearch index names: a base name, optionally a tenant marker, then an
 * underscore and the date text from DateUtils.todayDot().
 */
package com.dortera.cbpl.tool.es.util;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.tool.core.date.DateUtils;

public class ElasticsearchUtil {

    public static String indexNameByDay(String indexName) {
        return indexName + "_" + DateUtils.todayDot();
    }

    public static String indexNameByClz(Class<?> clazz) {
        return indexNameByDay(StrUtil.toUnderlineCase(clazz.getSimpleName()));
    }

    private static final String TENANT_SHORT_PREFIX = "_tenant_";

    public static String indexNameByDay(String indexName, String tenantId) {
        return indexNameByDay(indexName + TENANT_SHORT_PREFIX + tenantId);
    }

    /**
     * Example: OrderLog.class with tenant "t1" becomes "order_log_tenant_t1_" followed by today's
     * date text.
     */
    public static String indexNameByClz(Class<?> clazz, String tenantId) {
        return indexNameByDay(StrUtil.toUnderlineCase(clazz.getSimpleName()), tenantId);
    }

}
