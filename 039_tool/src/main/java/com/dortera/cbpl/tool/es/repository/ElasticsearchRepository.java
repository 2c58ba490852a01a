/*
 * Wraps an optional Spring Data Elasticsearch REST template for index management, inserts, deletes
 * and searches, each aimed at an index by name. Every operation gets the template through
 * getInstance, which fails when Elasticsearch is not configured, so the bean still loads without
 * it. Inserts first make sure the target index exists through createIndex, and batch inserts turn
 * each element into an IndexQuery with ElasticsearchQuery. After construction, init switches the
 * template to immediate refresh so written documents are searchable as soon as the call returns.
 */
package com.dortera.cbpl.tool.es.repository;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.tool.es.util.ElasticsearchQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
import org.springframework.stereotype.Component;

@Component
public class ElasticsearchRepository {

    private static final Logger logger = LoggerFactory.getLogger(ElasticsearchRepository.class);

    /**
     * Optional so the component starts even when no Elasticsearch template bean exists; the field
     * stays null in that case.
     */
    @Autowired(required = false)
    private ElasticsearchRestTemplate elasticsearchRestTemplate;

    /**
     * Single access point for the template; when it is null this throws IllegalArgumentException
     * with a configuration message rather than failing later with a NullPointerException.
     */
    private ElasticsearchRestTemplate getInstance(){
        if(elasticsearchRestTemplate==null){
            throw new IllegalArgumentException("ES环境未配置");
        }
        return elasticsearchRestTemplate;
    }

    @PostConstruct
    public void init(){
        // Checks the field directly instead of calling getInstance, so startup does not fail when
        // Elasticsearch is absent.
        if(ObjectUtil.isNotNull(elasticsearchRestTemplate)){
            getInstance().setRefreshPolicy(RefreshPolicy.IMMEDIATE);
        }
    }

    public boolean existsIndex(String  indexName){
        return getInstance().indexOps(IndexCoordinates.of(indexName)).exists();
    }

    /**
     * Passes empty policy and alias, so the new index gets empty lifecycle settings.
     */
    public boolean createIndex(String  indexName){
        return createIndex(indexName,"","");
    }

    /**
     * 索引自动创建:
     * 已存在的索引不再创建
     *
     * @param indexName 索引名称
     * @param policy 索引滚动策略
     * @param alias 索引别名
     * @return boolean
     */
    public boolean createIndex(String  indexName, String policy, String alias){
        // Returning true for an existing index lets insert and batchInsert go ahead without
        // recreating it.
        if(existsIndex(indexName)){
            return true;
        }
        Map<String, Object> setting = new HashMap<>();
        // Blank or null values become empty strings, so both lifecycle keys are always present in
        // the settings map.
        setting.put("index.lifecycle.name", StrUtil.blankToDefault(policy,""));
        setting.put("index.lifecycle.rollover_alias", StrUtil.blankToDefault(alias,""));
        boolean result = getInstance().indexOps(IndexCoordinates.of(indexName)).create(setting);
        logger.info("[PHOENIX-ES] CREATE INDEX NAME({}) SUCCESS.",indexName);
        return result;
    }

    public boolean deleteIndex(String  indexName){
        // Deleting a missing index counts as success: it logs a warning and returns true without
        // calling delete on the index.
        if(!existsIndex(indexName)){
            logger.warn("[PHOENIX-ES] INDEX NAME({}) NOT EXISTED.",indexName);
            return true;
        }
        boolean result = getInstance().indexOps(IndexCoordinates.of(indexName)).delete();
        logger.info("[PHOENIX-ES] DELETE INDEX({}) SUCCESS.",indexName);
        return result;
    }

    public <T> void insert(T data,String indexName){
        // Writes only when the index exists or was just created; if creation returns false the
        // document is not saved and nothing is reported.
        if(createIndex(indexName)){
            getInstance().save(data,IndexCoordinates.of(indexName));
        }
    }

    /**
     * 数据批量入库
     *
     * @param dataList  批量数据
     * @param indexName 索引名称
     */
    public <T> void batchInsert(List<T> dataList, String indexName){
        if(createIndex(indexName)){
            List<IndexQuery> indexQueryList = new ArrayList<>();
            // Each element becomes an IndexQuery carrying the object, and the whole list is sent
            // in one bulk request.
            dataList.stream().map(ElasticsearchQuery::indexQueryBuilder).forEach(indexQueryList::add);
            getInstance().bulkIndex(indexQueryList,IndexCoordinates.of(indexName));
        }
    }

    /**
     * @param indexName        索引名称
     * @param entityClass      实体clz
     * @param bizKey           业务主键
     * @param bizValue         业务主键值 列表
     * @return 删除doc的数量
     */
    public Long delete(String indexName, Class<?> entityClass, String bizKey, List<String> bizValue){
        BoolQueryBuilder boolQueryBuilder =new BoolQueryBuilder();
        // A terms query matches documents whose bizKey field equals any listed value, e.g.
        // bizValue [A, B] deletes documents holding A or B.
        boolQueryBuilder.must(QueryBuilders.termsQuery(bizKey, bizValue));
        NativeSearchQuery query = new NativeSearchQueryBuilder().withQuery(boolQueryBuilder).build();
        ByQueryResponse resp = getInstance().delete(query,entityClass,IndexCoordinates.of(indexName));
        logger.info("[PHOENIX-ES] DELETE index({}) bizKey({}) bizValue({}) SUCCESS.",indexName,bizKey,bizValue);
        // Returns the total reported by the delete-by-query response.
        return resp.getTotal();
    }

    /**
     * 根据单据的id删除
     *
     * @param id        数据主键
     * @param indexName 索引名称
     */
    public void deleteById(String id, String indexName){
        // A null id or blank index name makes the call a silent no-op.
        if(ObjectUtil.isNotNull(id) && StringUtils.isNotBlank(indexName)){
            getInstance().delete(id,IndexCoordinates.of(indexName));
            logger.info("[PHOENIX-ES] DELETE index({}) dataId({}) SUCCESS.",indexName,id);
        }
    }

    public <T> List<T> queryList(String indexName, Class<T> clazz, NativeSearchQuery query){
        SearchHits<T> search = getInstance().search(query,clazz,IndexCoordinates.of(indexName));
        // Zero hits returns an immutable empty list; otherwise only the mapped entities are kept,
        // dropping scores and other hit metadata.
        if(search.getTotalHits() == 0){
            return Collections.emptyList();
        }
        List<SearchHit<T>> searchHits = search.getSearchHits();
        return searchHits.stream().map(SearchHit::getContent).collect(Collectors.toList());
    }

}
