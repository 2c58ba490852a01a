/*
 * Wraps a DataSource in a NamedParameterJdbcTemplate so callers can run named-parameter SQL.
 * Instances are meant to come from the static factory, which rejects a null source and marks the
 * provider initialized.
 */
package com.dortera.cbpl.infinity.db.source.provider;

import cn.hutool.core.lang.Assert;

import javax.sql.DataSource;

import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * 数据源提供
 */
public class DataSourceProvider {

    /**
     * Stays false on an instance made with the implicit constructor; only the factory sets it to
     * true.
     */
    private boolean initialized;

    private NamedParameterJdbcTemplate jdbcTemplate;

    public boolean isInitialized() {
        return initialized;
    }

    public NamedParameterJdbcTemplate getJdbcTemplate() {
        return jdbcTemplate;
    }

    /**
     * A null source fails the assertion before any object is built.
     */
    public static DataSourceProvider setDatasource(DataSource dataSource) {
        Assert.notNull(dataSource, "数据源为空");
        DataSourceProvider ds = new DataSourceProvider();
        ds.jdbcTemplate = new NamedParameterJdbcTemplate(dataSource);
        ds.initialized = true;
        return ds;
    }


}
