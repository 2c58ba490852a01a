package com.dortera.cbpl.infinity.db.source.vo;

import lombok.Data;

/**
 * 数据源定义：名称（DsUtil.getJdbcTemplate 的参数）及 JDBC 连接信息
 */
@Data
public class DataSourceVO {

    /** 数据源名称 */
    private String name;

    /** JDBC url */
    private String url;

    private String username;

    private String password;

    /** 驱动类名，为空时按 url 推断 */
    private String driverClassName;
}
