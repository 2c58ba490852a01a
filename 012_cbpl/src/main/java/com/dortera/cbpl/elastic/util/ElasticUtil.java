/*
 * Wraps any object in an IndexQuery that carries it as the document body, used by batch indexing.
 */
package com.dortera.cbpl.elastic.util;

import org.springframework.data.elasticsearch.core.query.IndexQuery;
import org.springframework.data.elasticsearch.core.query.IndexQueryBuilder;

public class ElasticUtil {

    public static <T> IndexQuery indexQueryBuilder(T row) {
        return new IndexQueryBuilder().withObject(row).build();
    }
}
