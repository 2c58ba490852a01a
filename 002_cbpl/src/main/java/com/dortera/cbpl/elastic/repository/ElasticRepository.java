/*
 * Wraps Spring Data's ElasticsearchRestTemplate so callers can check, create and drop indexes by
 * name, write documents, delete them and run searches. Both insert methods call createIndex first,
 * which calls existsIndex, so a document is written only after its index exists. The Spring
 * callback enabled() runs once after injection: it records whether the template was injected and
 * sets immediate refresh, so documents written here show up in searches made right after. Searches
 * return either a plain list or a PagingVO holding the total hit count.
 */
package com.dortera.cbpl.elastic.repository;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.elastic.util.ElasticUtil;
import com.dortera.yst.common.base.PagingVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import org.springframework.data.elasticsearch.core.query.NativeSearchQuery;
import org.springframework.data.elasticsearch.core.query.NativeSearchQueryBuilder;
import org.springframework.data.elasticsearch.core.query.Query;
import org.springframework.stereotype.Component;

@Component
public class ElasticRepository {

    private static final Logger logger = LoggerFactory.getLogger(ElasticRepository.class);

    @Autowired
    private ElasticsearchRestTemplate elasticsearchRestTemplate;

    /**
     * Static, so every instance shares it; it is written only by enabled() and holds true only
     * when the template was injected.
     */
    private static boolean ES_ENABLED;

    @PostConstruct
    public void enabled() {
        ES_ENABLED = ObjectUtil.isNotNull(elasticsearchRestTemplate);
        logger.info("[PHOENIX-ES] elasticsearch serve available status: {}", ES_ENABLED);
        if (ES_ENABLED) {
            // IMMEDIATE makes each write through this template refresh the index, so a search made
            // straight after an insert or delete already sees the change.
            elasticsearchRestTemplate.setRefreshPolicy(RefreshPolicy.IMMEDIATE);
        }
    }

    /**
     * 索引是否存在
     */
    public boolean existsIndex(String indexName) {
        // A new IndexCoordinates is built on every call, and the template asks the cluster whether
        // the index exists.
        return elasticsearchRestTemplate.indexOps(IndexCoordinates.of(indexName)).exists();
    }

    /**
     * 创建索引
     */
    public boolean createIndex(String indexName) {
        // An index that already exists counts as success, so callers such as insert go on writing
        // without trying to create it again.
        if (existsIndex(indexName)) {
            return true;
        }
        var result = elasticsearchRestTemplate.indexOps(IndexCoordinates.of(indexName)).create();
        logger.info("[PHOENIX-ES] CREATE INDEX NAME({}) SUCCESS.", indexName);
        return result;
    }

    /**
     * 删除索引
     * @param indexName 索引名
     * @return 是否删除成功
     */
    public boolean deleteIndex(String indexName) {
        // A missing index is logged and treated as already deleted, so calling this twice returns
        // true both times.
        if (!existsIndex(indexName)) {
            logger.warn("[PHOENIX-ES] INDEX NAME({}) NOT EXISTED.", indexName);
            return true;
        }
        var result = elasticsearchRestTemplate.indexOps(IndexCoordinates.of(indexName)).delete();
        logger.info("[PHOENIX-ES] DELETE INDEX({}) SUCCESS.", indexName);
        return result;
    }

    /**
     * 插入新增的请求
     *
     * @param data      数据
     * @param indexName 索引名称
     */
    public <T> void insert(T data, String indexName) {
        // The document is saved only when createIndex returns true; when the index cannot be
        // reported as ready, the method returns without saving and without telling the caller.
        if (createIndex(indexName)) {
            elasticsearchRestTemplate.save(data, IndexCoordinates.of(indexName));
        }
    }

    /**
     * 插入新增的请求
     *
     * @param dataList  数据列表
     * @param indexName 索引名称
     */
    public <T> void batchInsert(List<T> dataList, String indexName) {
        if (createIndex(indexName)) {
            List<IndexQuery> indexQueryList = new ArrayList<>();
            // ElasticUtil.indexQueryBuilder turns each item into an IndexQuery, and all of them go
            // to the cluster in a single bulk request.
            dataList.stream().map(ElasticUtil::indexQueryBuilder)
                    .forEach(indexQueryList::add);
            elasticsearchRestTemplate.bulkIndex(indexQueryList, IndexCoordinates.of(indexName));
        }
    }

    /**
     * 删除
     *
     * @param indexName 索引名
     * @param clazz     类
     * @param bizKey    查询键
     * @param bizValue  查询值
     * @return 删除返回
     */
    public Long delete(String indexName, Class<?> clazz, String bizKey, List<String> bizValue) {
        BoolQueryBuilder boolQueryBuilder = new BoolQueryBuilder();
        // A terms query matches documents whose bizKey field equals any of the given values. For
        // example, key "orderNo" with values ["A","B"] deletes the documents whose orderNo is A or
        // B.
        boolQueryBuilder.must(QueryBuilders.termsQuery(bizKey, bizValue));
        NativeSearchQuery query = new NativeSearchQueryBuilder()
                .withQuery(boolQueryBuilder)
                .build();
        ByQueryResponse resp = elasticsearchRestTemplate.delete(query, clazz, IndexCoordinates.of(indexName));
        logger.info("[PHOENIX-ES] DELETE index({}) bizKey({}) bizValue({}) SUCCESS.", indexName, bizKey, bizValue);
        // The total is the number of documents the delete-by-query response reports as removed.
        return resp.getTotal();
    }

    /**
     * 删除
     *
     * @param indexName 索引名
     * @param dataId    数据id
     */
    public void deleteById(String dataId, String indexName) {
        // A null id or a blank index name returns at once, without a request or a log line; an
        // empty id is not null, so it still goes through.
        if (ObjectUtil.isNull(dataId) || StringUtils.isBlank(indexName)) {
            return;
        }
        elasticsearchRestTemplate.delete(dataId, IndexCoordinates.of(indexName));
        logger.info("[PHOENIX-ES] DELETE index({}) dataId({}) SUCCESS.", indexName, dataId);
    }

    /**
     * 查询分页列表
     *
     * @param indexName 索引名称
     * @param clazz     class
     * @param query     查询条件
     * @return 分页列表
     */
    public <T extends Serializable> PagingVO<T> queryPaging(
            String indexName, Class<T> clazz, Query query) {
        SearchHits<T> search = elasticsearchRestTemplate
                .search(query, clazz, IndexCoordinates.of(indexName));
        // With no hits, the result comes from PagingVO's no-argument constructor rather than from
        // the search.
        if (search.getTotalHits() == 0) {
            return new PagingVO<T>();
        }
        List<SearchHit<T>> searchHits = search.getSearchHits();
        List<T> list = searchHits.stream().map(SearchHit::getContent).toList();
        // The total is the count of all matches, not the page size: 42 matches with a page size of
        // 10 give a total of 42 and a list of 10.
        return new PagingVO<T>(search.getTotalHits(), list);
    }

    /**
     * 查询队列
     *
     * @param indexName 索引名称
     * @param clazz     class
     * @param query     查询参数
     * @return 队列
     */
    public <T> List<T> queryList(String indexName, Class<T> clazz, NativeSearchQuery query) {
        SearchHits<T> search = elasticsearchRestTemplate
                .search(query, clazz, IndexCoordinates.of(indexName));
        if (search.getTotalHits() == 0) {
            // The empty list returned here is immutable, and so is the list built by toList below.
            return Collections.emptyList();
        }
        List<SearchHit<T>> searchHits = search.getSearchHits();
        return searchHits.stream().map(SearchHit::getContent).toList();
    }
}
