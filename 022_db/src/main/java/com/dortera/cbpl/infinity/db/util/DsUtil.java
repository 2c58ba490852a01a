/*
 * Gives static access to a JdbcTemplate by data source name. Each call first checks that the DB
 * tool is enabled and that a DataSourceLoader bean exists, then fetches the DataSourceService bean
 * from the Spring context and caches it.
 */
package com.dortera.cbpl.infinity.db.util;

import cn.hutool.core.lang.Assert;
import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.infinity.db.config.InfinityDbProperties;
import com.dortera.cbpl.infinity.db.source.loader.DataSourceLoader;
import com.dortera.cbpl.infinity.db.source.service.DataSourceService;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;

import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * 数据源上下文服务
 */
public class DsUtil {

    /**
     * Null until the first successful lookup; after that the same bean is reused.
     */
    private static DataSourceService dataSourceService;

    private static DataSourceService getInstance() {
        // Both checks run on every call, even when the service is already cached.
        Assert.isTrue(InfinityDbProperties.INFINITY_DB_ENABLED, "Infinity DB tool not enabled.");
        Assert.isTrue(SpringUtils.isPresent(DataSourceLoader.class), "DataSourceLoader not found implements.");
        if (dataSourceService == null) {
            dataSourceService = SpringUtil.getBean(DataSourceService.class);
        }
        return dataSourceService;
    }

    /**
     * Passes the name on to the service, which resolves it to a template.
     */
    public static NamedParameterJdbcTemplate getJdbcTemplate(String name) {
        return getInstance().getJdbcTemplate(name);
    }
}
