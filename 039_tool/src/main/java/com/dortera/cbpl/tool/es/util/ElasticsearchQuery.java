/*
 * Builds an IndexQuery carrying a single object, used to wrap each element of a bulk insert.
 */
package com.dortera.cbpl.tool.es.util;

import org.springframework.data.elasticsearch.core.query.IndexQuery;
import org.springframework.data.elasticsearch.core.query.IndexQueryBuilder;

public class ElasticsearchQuery {

    public static <T> IndexQuery indexQueryBuilder(T row){
        return new IndexQueryBuilder().withObject(row).build();
    }
}
