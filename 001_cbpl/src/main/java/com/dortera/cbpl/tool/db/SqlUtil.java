package com.dortera.cbpl.tool.db;

/**
 * SQL 工具类
 */
public class SqlUtil {

    private SqlUtil() {
    }

    /**
     * LIKE 的包含匹配串："ab" 得 "%ab%"；null 仍为 null
     */
    public static String toSqlLikeString(String value) {
        return value == null ? null : "%" + value + "%";
    }
}
