/*
 * MySQL 8 Hibernate dialect adding a json_extract_text(doc, path) query function that renders as
 * json_unquote(json_extract(doc, path)) and returns a string.
 */
package com.dortera.cbpl.tool.extra.mysql;

import org.hibernate.dialect.MySQL8Dialect;
import org.hibernate.dialect.function.SQLFunctionTemplate;
import org.hibernate.type.StandardBasicTypes;

public class MySQLJsonDialect extends MySQL8Dialect {

    public MySQLJsonDialect() {
        super();
        this.registerFunction("json_extract_text", new SQLFunctionTemplate(StandardBasicTypes.STRING, "json_unquote(json_extract(?1, ?2))"));
    }
}
