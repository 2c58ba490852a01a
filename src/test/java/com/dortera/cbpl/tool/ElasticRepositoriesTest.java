/*
 * Each test runs one repository bean through a full index lifecycle. It creates a uniquely named
 * index and adds one document singly and the rest in a batch. It reads pages sorted by seq,
 * deletes by field values and then by id, and finally drops the index. ItemDoc is the document
 * shape both tests write, and page builds the match-all query they read through. The asserted id
 * lists follow from the seq values and page arguments, so those must change together.
 */
package com.dortera.cbpl.tool;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.elastic.repository.ElasticRepository;
import com.dortera.cbpl.tool.es.repository.ElasticsearchRepository;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.elasticsearch.index.query.QueryBuilders;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.elasticsearch.core.query.NativeSearchQuery;
import org.springframework.data.elasticsearch.core.query.NativeSearchQueryBuilder;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The two ES repositories (039 ElasticsearchRepository, 012 ElasticRepository) against the
 * Elasticsearch node of the stub-servers process.
 */
class ElasticRepositoriesTest extends ToolTestBase {

    @Autowired
    private ElasticsearchRepository elasticsearchRepository;

    @Autowired
    private ElasticRepository elasticRepository;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    static class ItemDoc {
        private String id;
        private String bizKey;
        private Long seq;
    }

    /**
     * Pages are zero-based and the seq sort is ascending. With seq 1..5, page(1, 2) skips d1 and
     * d2 and returns d3 and d4.
     */
    private static NativeSearchQuery page(int page, int size) {
        return new NativeSearchQueryBuilder().withQuery(QueryBuilders.matchAllQuery())
                .withPageable(PageRequest.of(page, size, Sort.by("seq"))).build();
    }

    @Test
    void elasticsearchRepositoryKeepsAnIndexAndItsDocuments() {
        // The random suffix gives a new index name on every run, so the first existsIndex check is
        // false even if earlier runs left indices behind.
        String index = "cbpl_test_repo_" + IdUtil.fastSimpleUUID();
        assertThat(elasticsearchRepository.existsIndex(index)).isFalse();
        assertThat(elasticsearchRepository.createIndex(index)).isTrue();
        assertThat(elasticsearchRepository.existsIndex(index)).isTrue();

        elasticsearchRepository.insert(new ItemDoc("d1", "1001", 1L), index);
        elasticsearchRepository.batchInsert(List.of(new ItemDoc("d2", "1002", 2L), new ItemDoc("d3", "1002", 3L),
                new ItemDoc("d4", "1004", 4L), new ItemDoc("d5", "1005", 5L)), index);
        assertThat(elasticsearchRepository.queryList(index, ItemDoc.class, page(1, 2)))
                .extracting(ItemDoc::getId).containsExactly("d3", "d4");

        // bizKey 1002 matches d2 and d3, and 1005 matches d5, so the returned count is 3. Removing
        // d4 by id then leaves only d1.
        assertThat(elasticsearchRepository.delete(index, ItemDoc.class, "bizKey", List.of("1002", "1005"))).isEqualTo(3);
        elasticsearchRepository.deleteById("d4", index);
        assertThat(elasticsearchRepository.queryList(index, ItemDoc.class, page(0, 10)))
                .extracting(ItemDoc::getId).containsExactly("d1");

        // A term query on the deleted key confirms that nothing with bizKey 1002 survived.
        assertThat(elasticsearchRepository.queryList(index, ItemDoc.class, new NativeSearchQueryBuilder()
                .withQuery(QueryBuilders.termQuery("bizKey", "1002")).build())).isEmpty();

        assertThat(elasticsearchRepository.deleteIndex(index)).isTrue();
        assertThat(elasticsearchRepository.existsIndex(index)).isFalse();
    }

    @Test
    void elasticRepositoryKeepsAnIndexAndItsDocuments() {
        String index = "cbpl_test_repo_" + IdUtil.fastSimpleUUID();
        assertThat(elasticRepository.createIndex(index)).isTrue();
        assertThat(elasticRepository.existsIndex(index)).isTrue();

        elasticRepository.insert(new ItemDoc("d1", "1001", 1L), index);
        elasticRepository.batchInsert(List.of(new ItemDoc("d2", "1002", 2L), new ItemDoc("d3", "1002", 3L),
                new ItemDoc("d4", "1004", 4L)), index);
        assertThat(elasticRepository.queryPaging(index, ItemDoc.class, page(0, 3)))
                .extracting(ItemDoc::getId).containsExactly("d1", "d2", "d3");

        // Only 1002 is deleted here, which matches d2 and d3 for a count of 2. Deleting d1 by id
        // leaves d4 alone.
        assertThat(elasticRepository.delete(index, ItemDoc.class, "bizKey", List.of("1002"))).isEqualTo(2);
        elasticRepository.deleteById("d1", index);
        assertThat(elasticRepository.queryPaging(index, ItemDoc.class, page(0, 10)))
                .extracting(ItemDoc::getId).containsExactly("d4");

        assertThat(elasticRepository.deleteIndex(index)).isTrue();
        assertThat(elasticRepository.existsIndex(index)).isFalse();
        // Deleting the already dropped index is asserted to return true again, so this repository
        // reports success for an index that no longer exists.
        assertThat(elasticRepository.deleteIndex(index)).isTrue();
    }
}
