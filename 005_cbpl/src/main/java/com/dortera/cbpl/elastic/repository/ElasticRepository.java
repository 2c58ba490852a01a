/*
 * Wraps the Spring Data Elasticsearch template for index checks, creation and deletion, single and
 * bulk writes, deletes by term or by id, and searches that return only the documents. When the
 * bean starts, enabled() stores whether the template was injected in a static flag and sets the
 * template's refresh policy to IMMEDIATE. Every other method calls that one template and names its
 * target index through IndexCoordinates.of. createIndex and deleteIndex call existsIndex first and
 * return true when there is nothing to do.
 */
package com.dortera.cbpl.elastic.repository;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.elasticsearch.core.ElasticsearchRestTemplate;
import org.springframework.data.elasticsearch.core.RefreshPolicy;
import org.springframework.data.elasticsearch.core.SearchHit;
import org.springframework.data.elasticsearch.core.SearchHits;
import org.springframework.data.elasticsearch.core.mapping.IndexCoordinates;
import org.springframework.data.elasticsearch.core.query.ByQueryResponse;
import org.springframework.data.elasticsearch.core.query.IndexQuery;
import org.springframework.data.elasticsearch.core.query.IndexQueryBuilder;
import org.springframework.data.elasticsearch.core.query.NativeSearchQuery;
import org.springframework.data.elasticsearch.core.query.NativeSearchQueryBuilder;
import org.springframework.data.elasticsearch.core.query.Query;
import org.springframework.stereotype.Component;

/**
 * @Description 处理ES的类
 **/
@Component
public class ElasticRepository {
    private static final Logger logger = LoggerFactory.getLogger(ElasticRepository.class);

    /**
     * Injected by Spring; every operation in this class goes through it, so enabled() must run
     * before the refresh policy applies.
     */
    @Autowired
    private ElasticsearchRestTemplate elasticsearchRestTemplate;

    /**
     * 是否启动
     */
    private static boolean ES_ENABLED;

    /**
     * 校验es实例是否存在
     */
    @PostConstruct
    public void enabled() {
        // The flag is static, so it holds one value for the whole JVM rather than one per bean.
        ES_ENABLED = ObjectUtil.isNotNull(elasticsearchRestTemplate);
        logger.info("[PHOENIX-ES] elasticsearch serve available status: {}", ES_ENABLED);
        // With IMMEDIATE, each write asks Elasticsearch to refresh the affected shards before it
        // answers, so a search made right after an insert or delete already sees the change.
        if (ES_ENABLED) {
            // 修改默认刷新策略
            elasticsearchRestTemplate.setRefreshPolicy(RefreshPolicy.IMMEDIATE);
        }
    }


    /**
     * 判断index是否存在
     *
     * @param indexName :
     * @return boolean
     */
    public boolean existsIndex(String indexName) {
        return elasticsearchRestTemplate.indexOps(IndexCoordinates.of(indexName)).exists();
    }

    /**
     * 创建索引
     *
     * @param indexName :
     * @return boolean
     */
    public boolean createIndex(String indexName) {
        // An index that already exists counts as success, so a true result does not tell the
        // caller whether this call created it.
        if (existsIndex(indexName)) {
            logger.warn("[PHOENIX-ES] INDEX NAME({}) EXISTED.", indexName);
            return true;
        }
        boolean result = elasticsearchRestTemplate.indexOps(IndexCoordinates.of(indexName)).create();
        logger.info("[PHOENIX-ES] CREATE INDEX NAME({}) SUCCESS.", indexName);
        return result;
    }

    /**
     * 删除索引
     *
     * @param indexName :
     * @return boolean
     */
    public boolean deleteIndex(String indexName) {
        // A missing index also returns true, which makes repeated deletes harmless.
        if (!existsIndex(indexName)) {
            logger.warn("[PHOENIX-ES] INDEX NAME({}) NOT EXISTED.", indexName);
            return true;
        }
        boolean result = elasticsearchRestTemplate.indexOps(IndexCoordinates.of(indexName)).delete();
        logger.info("[PHOENIX-ES] DELETE INDEX({}) SUCCESS.", indexName);
        return result;
    }

    /**
     * 数据插入es
     *
     * @param data
     * @param indexName void
     */
    public <T> void insert(T data, String indexName) {
        // The index comes from indexName, not from any index mapping declared on the data's class.
        elasticsearchRestTemplate.save(data, IndexCoordinates.of(indexName));
    }

    /**
     * 数据批量插入es
     *
     * @param dataList  :
     * @param indexName void
     */
    public <T> void batchInsert(List<T> dataList, String indexName) {
        List<IndexQuery> indexQueryList = new ArrayList<>();
        for (T row : dataList) {
            // Each row is turned into a field-name map so that the two extra keys can be added;
            // for example {name="a"} is sent as {name="a", @timestamp=now, @version="1"}.
            Map<String, Object> stringObjectMap = BeanUtil.beanToMap(row);
            // now() is called once per row, so rows in one batch can carry slightly different
            // timestamps.
            stringObjectMap.put("@timestamp", LocalDateTime.now());
            stringObjectMap.put("@version", "1");
            indexQueryList.add(new IndexQueryBuilder().withObject(stringObjectMap).build());
        }

        // All rows go to the named index in a single bulk request.
        elasticsearchRestTemplate.bulkIndex(indexQueryList, IndexCoordinates.of(indexName));
    }

    /**
     * 根据业务Key删除ES中数据
     *
     * @param indexName :
     * @param bizKey    :
     * @param bizValue  :
     * @return 删除数量
     */
    public Long delete(String indexName,Class<?> clazz, String bizKey, List<String> bizValue) {
        BoolQueryBuilder boolQueryBuilder = new BoolQueryBuilder();
        // The terms query matches documents whose bizKey field equals any value in the list; for
        // example bizKey "orderNo" with ["A1","A2"] removes the documents whose orderNo is A1 or
        // A2.
        boolQueryBuilder.must(QueryBuilders.termsQuery(bizKey, bizValue));

        NativeSearchQuery query = new NativeSearchQueryBuilder().withQuery(boolQueryBuilder).build();

        ByQueryResponse resp = elasticsearchRestTemplate.delete(query, clazz, IndexCoordinates.of(indexName));
        logger.info("[PHOENIX-ES] DELETE index({}) bizKey({}) bizValue({}) SUCCESS.", indexName, bizKey, bizValue);
        // The total is the number of documents that the delete-by-query request reports as
        // removed.
        return resp.getTotal();
    }

    /**
     * 根据id删除
     *
     * @param id
     * @param indexName :
     */
    public void deleteById(String id, String indexName) {
        // A null id or a blank index name makes the call do nothing, and nothing is logged.
        if (ObjectUtil.isNotNull(id) && StringUtils.isNotBlank(indexName)) {
            elasticsearchRestTemplate.delete(id, IndexCoordinates.of(indexName));
            logger.info("[PHOENIX-ES] DELETE index({}) dataId({}) SUCCESS.", indexName, id);
        }
    }

    /**
     * es分页查询
     *
     * @param indexName
     * @param clazz
     * @param query
     * @param <T>
     * @return java.util.List<T>
     */
    public <T> List<T> queryPaging(String indexName, Class<T> clazz, Query query) {
        // The paging and sorting in the result come entirely from the Query that the caller
        // supplies.
        SearchHits<T> search = elasticsearchRestTemplate.search(query, clazz, IndexCoordinates.of(indexName));

        if (search.getTotalHits() == 0) {
            // With no hits it returns the shared immutable empty list.
            return Collections.emptyList();
        }

        List<SearchHit<T>> searchHits = search.getSearchHits();
        // Stream.toList returns an unmodifiable list, so callers can't add to the result.
        return searchHits.stream().map(SearchHit::getContent).toList();
    }

}
