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

    /**
     * JSON_OBJECT 模板，参数依次为 {0} 到 {size-1}（键、值交替）：3 得 "JSON_OBJECT({0}, {1}, {2})"
     */
    public static String jsonObjectParam(int size) {
        StringBuilder template = new StringBuilder("JSON_OBJECT(");
        for (int i = 0; i < size; i++) {
            template.append(i == 0 ? "" : ", ").append('{').append(i).append('}');
        }
        return template.append(')').toString();
    }
}
