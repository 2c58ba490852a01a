/*
 * Abstract paged Mongo query: subclasses give the collection name and criteria, and paging, count
 * and find each build a fresh Query from them. Paging counts matches first and returns an empty
 * PagingVO when there are none, so no find runs. Sorting is always createTime descending.
 */
package com.dortera.cbpl.tool.mongo.repository;

import com.dortera.cbpl.tool.db.PageQueryParam;
import com.dortera.cbpl.tool.db.PagingVO;
import com.dortera.cbpl.tool.mongo.domain.MongoDoc;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;

/**
 * mongo抽象查询类
 */
abstract public class MongoQuery extends PageQueryParam {

    private static final Logger logger = LoggerFactory.getLogger(MongoQuery.class);

    /**
     * 存储索引名称
     */
    abstract public String getStoreName();

    /**
     * 构建查询子类必须编写搜索条件等
     */
    abstract protected Query buildQuery();

    /**
     * 分页
     */
    public <T extends MongoDoc> PagingVO<T> paging(MongoTemplate template, Class<T> clazz) {
        Query query = buildQuery();
        // Counted before skip and limit are attached, so the total covers every match, not one
        // page.
        long count = template.count(query, getStoreName());
        if (count > 0) {
            List<T> rows = template.find(withPaging(query), clazz, getStoreName());
            return new PagingVO<>(count, rows);
        } else {
            return new PagingVO<>();
        }
    }

    /**
     * 统计
     */
    public long count(MongoTemplate template) {
        Query query = buildQuery();
        return template.count(query, getStoreName());
    }

    /**
     * 查询
     */
    public <T> List<T> find(MongoTemplate template, Class<T> clazz) {
        Query query = withSorting(buildQuery());
        return template.find(query, clazz, getStoreName());
    }

    /**
     * 附加分页
     */
    private Query withPaging(Query query) {
        // Page numbers start at zero; page 2 with size 10 skips 20 and limits to 10. A size of
        // zero or less sets no limit.
        if (getPageNumber() > 0) {
            int offset = getPageNumber() * getSize();
            query.skip(offset);
        }
        if (getSize() > 0) {
            query.limit(getSize());
        }
        return withSorting(query);
    }

    /**
     * 附加排序
     */
    private Query withSorting(Query query) {
        Sort sort = Sort.by(Sort.Direction.DESC, "createTime");
        query.with(sort);
        // Logs every built query at info level.
        logger.info("[MONGO] query: {}", query);
        return query;
    }
}
