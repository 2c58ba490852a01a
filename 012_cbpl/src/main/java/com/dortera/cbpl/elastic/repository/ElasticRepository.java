/*
 * Wraps an ElasticsearchRestTemplate with operations keyed by index name: checking, creating and
 * deleting indices, saving one or many documents, deleting by id or by a terms query, and reading
 * one page of hits as plain objects. Both write methods first call createIndex, which calls
 * existsIndex, so an index is created on first write, and the write is skipped if creation returns
 * false. Every call targets the index named by its caller through IndexCoordinates. enabled() runs
 * once after injection and, when the template is present, sets immediate refresh for all later
 * writes.
 */
package com.dortera.cbpl.elastic.repository;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.elastic.util.ElasticUtil;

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
     * Static, so one value is shared by every instance of this component; it is written only in
     * enabled(), from whether the template was injected.
     */
    private static boolean ES_ENABLED;

    @PostConstruct
    public void enabled() {
        ES_ENABLED = ObjectUtil.isNotNull(elasticsearchRestTemplate);
        logger.info("[PHOENIX-ES] elasticsearch serve available status: {}", ES_ENABLED);
        // IMMEDIATE makes each write refresh the index before returning, so a search run right
        // after an insert or delete sees the change.
        if (ES_ENABLED) {
            // 实时刷新 -- RefreshPolicy.IMMEDIATE
            elasticsearchRestTemplate.setRefreshPolicy(RefreshPolicy.IMMEDIATE);
        }
    }

    /**
     * 判断指定名称索引是否存在
     */
    public boolean existsIndex(String indexName) {
        return elasticsearchRestTemplate.indexOps(IndexCoordinates.of(indexName)).exists();
    }

    /**
     * 创建指定名称索引
     *
     * @param indexName 索引名称
     * @return 索引已存在或创建成功时为 true
     */
    public boolean createIndex(String indexName) {
        // 判断索引是否已存在
        if (existsIndex(indexName)) {
            // An existing index counts as success, so callers such as insert go ahead without
            // recreating it.
            return true;
        }

        boolean result = elasticsearchRestTemplate.indexOps(IndexCoordinates.of(indexName)).create();
        logger.info("[PHOENIX-ES] CREATE INDEX NAME({}) SUCCESS.", indexName);
        return result;
    }

    /**
     * 删除索引
     *
     * @param indexName 索引名称
     * @return 索引不存在或删除成功时为 true
     */
    public boolean deleteIndex(String indexName) {
        // 判断索引是否已存在
        if (!existsIndex(indexName)) {
            logger.warn("[PHOENIX-ES] INDEX NAME({}) NOT EXISTED.", indexName);
            return true;
        }

        boolean result = elasticsearchRestTemplate.indexOps(IndexCoordinates.of(indexName)).delete();
        logger.info("[PHOENIX-ES] DELETE INDEX({}) SUCCESS.", indexName);
        return result;
    }

    /**
     * 插入单条数据到指定索引
     */
    public <T> void insert(final T data, final String indexName) {
        // If create returns false the document is not saved, and no error reaches the caller.
        if (createIndex(indexName)) {
            elasticsearchRestTemplate.save(data, IndexCoordinates.of(indexName));
        }
    }

    /**
     * 批量插入文档
     */
    public <T> void batchInsert(final List<T> dataList, final String indexName) {
        if (createIndex(indexName)) {
            List<IndexQuery> indexQueryList = new ArrayList<>();
            // Each element becomes its own IndexQuery through ElasticUtil, keeping list order; a
            // null dataList throws here before any request is sent.
            dataList.stream().map(ElasticUtil::indexQueryBuilder).forEach(indexQueryList::add);
            elasticsearchRestTemplate.bulkIndex(indexQueryList, IndexCoordinates.of(indexName));
        }
    }

    /**
     * 查询删除（delete by query）
     *
     * @param indexName 索引名称
     * @param clazz     索引类型
     * @param bizKey    业务主键
     * @param bizValue  业务编码集
     * @return 影响的行数 {@link ByQueryResponse#getTotal()}
     */
    public Long delete(String indexName, Class<?> clazz, String bizKey, List<String> bizValue) {
        BoolQueryBuilder boolQueryBuilder = new BoolQueryBuilder();
        // A terms query matches documents whose bizKey field equals any listed value, e.g. bizKey
        // "orderNo" with ["A1","B2"] deletes documents with orderNo A1 or B2.
        boolQueryBuilder.must(QueryBuilders.termsQuery(bizKey, bizValue));

        NativeSearchQuery query = new NativeSearchQueryBuilder().withQuery(boolQueryBuilder).build();

        ByQueryResponse resp = elasticsearchRestTemplate.delete(query, clazz, IndexCoordinates.of(indexName));

        logger.info("[PHOENIX-ES] DELETE index({}) bizKey({}) bizValue({}) SUCCESS.", indexName, bizKey, bizValue);
        // The total reported by the delete-by-query response, i.e. how many documents it removed.
        return resp.getTotal();
    }

    /**
     * 根据dataId删除数据
     */
    public void deleteById(final String id, final String indexName) {
        // A null id or a null, empty or whitespace-only index name skips the delete without
        // logging.
        if (ObjectUtil.isNotNull(id) && StringUtils.isNotBlank(indexName)) {
            elasticsearchRestTemplate.delete(id, IndexCoordinates.of(indexName));

            logger.info("[PHOENIX-ES] DELETE index({}) dataId({}) SUCCESS.", indexName, id);
        }
    }

    /**
     * 查询分页数据
     */
    public <T> List<T> queryPaging(String indexName, Class<T> clazz, Query query) {
        // Paging and sorting come entirely from the caller's Query; this method only maps the
        // returned page.
        SearchHits<T> search = elasticsearchRestTemplate.search(query, clazz, IndexCoordinates.of(indexName));
        if (search.getTotalHits() == 0) {
            // Returning early when nothing matched gives an empty list instead of mapping an empty
            // hit list.
            return Collections.emptyList();
        }

        List<SearchHit<T>> searchHits = search.getSearchHits();
        // Only each hit's source object is kept; scores, ids and highlights are dropped.
        return searchHits.stream().map(SearchHit::getContent).toList();
    }
}
