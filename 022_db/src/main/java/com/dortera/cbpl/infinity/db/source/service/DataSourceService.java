/*
 * Keeps one Hikari connection pool per data source name, created on the first getJdbcTemplate for
 * that name and reused after. computeIfAbsent makes concurrent first calls for one name build a
 * single pool; if creation throws, nothing is stored and the next call tries again.
 */
package com.dortera.cbpl.infinity.db.source.service;

import com.dortera.cbpl.infinity.db.source.loader.DataSourceLoader;
import com.dortera.cbpl.infinity.db.source.loader.DefaultSettingLoader;
import com.dortera.cbpl.infinity.db.source.provider.DataSourceProvider;
import com.dortera.cbpl.infinity.db.source.vo.DataSourceVO;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/**
 * 按名称提供数据源：首次使用某名称时从 {@link DataSourceLoader} 的定义建立连接池，之后复用
 */
public class DataSourceService {

    private final DataSourceLoader dataSourceLoader;

    private final Map<String, DataSourceProvider> providers = new ConcurrentHashMap<>();

    public DataSourceService(DataSourceLoader dataSourceLoader) {
        this.dataSourceLoader = dataSourceLoader;
    }

    public NamedParameterJdbcTemplate getJdbcTemplate(String name) {
        return providers.computeIfAbsent(name, this::createProvider).getJdbcTemplate();
    }

    private DataSourceProvider createProvider(String name) {
        // The loader is asked for all definitions on each new name; with duplicate names the first
        // match wins, and an unknown name throws IllegalArgumentException.
        DataSourceVO source = dataSourceLoader.loadDataSource().stream()
                .filter(ds -> name.equals(ds.getName()))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("[INFINITY-DB] 数据源不存在：" + name));
        // Defaults for this name come first; the pool name, url and credentials from the
        // definition are set after and override them.
        HikariConfig config = new HikariConfig(DefaultSettingLoader.getProperties(name));
        config.setPoolName(name);
        config.setJdbcUrl(source.getUrl());
        config.setUsername(source.getUsername());
        config.setPassword(source.getPassword());
        if (StringUtils.isNotBlank(source.getDriverClassName())) {
            config.setDriverClassName(source.getDriverClassName());
        }
        return DataSourceProvider.setDatasource(new HikariDataSource(config));
    }
}
