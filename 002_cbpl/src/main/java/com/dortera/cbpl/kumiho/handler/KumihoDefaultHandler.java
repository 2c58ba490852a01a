/*
 * Parameters are scanned first, in order, then the result, so the list keeps that encounter order.
 */
package com.dortera.cbpl.kumiho.handler;

import com.dortera.cbpl.kumiho.domain.KumihoDoc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * 默认处理：收集方法参数与返回值中的 kumiho 文档（单个、集合或数组），同一实例只取一次
 */
@Component
public class KumihoDefaultHandler extends KumihoHandler<KumihoDoc> {

    @Override
    public List<KumihoDoc> aggregate(Object[] params, Object result) {
        List<KumihoDoc> docs = new ArrayList<>();
        if (params != null) {
            for (Object param : params) {
                collect(param, docs);
            }
        }
        // A null result or a null params array adds nothing.
        collect(result, docs);
        return docs;
    }

    private void collect(Object obj, List<KumihoDoc> docs) {
        if (obj instanceof KumihoDoc doc) {
            // Identity comparison, not equals: two equal but distinct docs are both kept, while
            // the same instance is kept only once.
            if (docs.stream().noneMatch(d -> d == doc)) {
                docs.add(doc);
            }
        } else if (obj instanceof Collection<?> collection) {
            collection.forEach(o -> collect(o, docs));
        } else if (obj instanceof Object[] array) {
            for (Object o : array) {
                collect(o, docs);
            }
        }
    }
}
