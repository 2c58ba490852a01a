package com.dortera.cbpl.tool.es.util;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.tool.core.date.DateUtils;

/**
 * @description ElasticSearch常用工具方法
 */
public class ElasticsearchUtil {

    private static final String TENANT_SHORT_PREFIX = "_tenant_";

    /**
     * 索引名称根据时间递增
     *
     * @param indexName 索引key
     * @return String
     */
    public static String indexNameByDay(String indexName) {
        return indexName + '_' + DateUtils.todayDot();
    }

    /**
     * @param clazz clz
     * @return String
     */
    public static String indexNameByClz(Class<?> clazz) {
        return indexNameByDay(StrUtil.toUnderlineCase(clazz.getSimpleName()));
    }

    /**
     * 索引名称根据时间递增
     *
     * @param indexName 索引key
     * @param tenantId  租户ID
     * @return String
     */
    public static String indexNameByDay(String indexName, String tenantId) {
        return indexNameByDay(indexName + TENANT_SHORT_PREFIX + tenantId);
    }

    /**
     * 索引名称根据时间递增
     *
     * @param clazz    class
     * @param tenantId 租户ID
     * @return String
     */
    public static String indexNameByClz(Class<?> clazz,String tenantId){
        return indexNameByDay(StrUtil.toUnderlineCase(clazz.getSimpleName()),tenantId);
    }

}
