/*
 * Checks that after a @Kumiho method returns normally, the documents it returned are written into
 * a per-tenant Elasticsearch index, and that a method which throws writes nothing. Each test signs
 * in a random tenant so tests never share an index, since the index name changes with the
 * signed-in tenant. The write is not visible when the call returns. The first test therefore
 * polls, and the second waits a fixed second before checking.
 */
package com.dortera.cbpl.tool;

import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.RandomUtil;

import com.dortera.cbpl.elastic.repository.ElasticRepository;
import com.dortera.cbpl.kumiho.util.KumihoEsUtil;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.elasticsearch.RestStatusException;
import org.springframework.data.elasticsearch.core.query.NativeSearchQueryBuilder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.elasticsearch.index.query.QueryBuilders.matchQuery;

class KumihoTest extends ToolTestBase {

    @Autowired
    private OrderDocService orderDocService;

    @Autowired
    private ElasticRepository elasticRepository;

    /**
     * The row key of OrderDoc is its order number, so each doc built here is identified by
     * orderNo.
     */
    private static OrderDoc doc(String orderNo) {
        OrderDoc doc = new OrderDoc();
        doc.setOrderNo(orderNo);
        doc.setStatus("PAID");
        return doc;
    }

    /**
     * Returns an empty list instead of failing while the index is missing or not yet searchable,
     * so the polling loop simply tries again.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<Map> docsOf(String index, String orderNo) {
        if (!elasticRepository.existsIndex(index)) {
            return List.of();
        }
        try {
            return (List) elasticRepository.queryPaging(index, Map.class,
                    new NativeSearchQueryBuilder().withQuery(matchQuery("orderNo", orderNo)).build());
        } catch (RestStatusException e) {
            return List.of(); // a fresh index whose shard is not started yet: asked again
        }
    }

    @Test
    void anAnnotatedMethodSyncsItsDocumentsIntoTheTenantIndexAfterReturning() throws Exception {
        // A random tenant between 1,000,000 and 9,000,000 makes each run write into a new index.
        long tenant = RandomUtil.randomLong(1_000_000, 9_000_000);
        String first = IdUtil.fastSimpleUUID();
        String second = IdUtil.fastSimpleUUID();
        signIn(tenant);
        String index = "order_doc_tenant_" + tenant;
        try {
            orderDocService.save(doc(first), doc(second));

            List<Map> found = List.of();
            // Polls up to 100 times at 100 ms, about 10 s in total, and stops at the first hit.
            for (int i = 0; i < 100 && found.isEmpty(); i++) {
                Thread.sleep(100);
                found = docsOf(index, first);
            }
            assertThat(found).hasSize(1);
            // Besides the document's own fields, the stored map is expected to carry an @timestamp
            // field.
            assertThat(found.get(0)).containsEntry("status", "PAID").containsKey("@timestamp");
            // The second document is checked once without polling. This relies on both returned
            // documents being present by the time the first one is found.
            assertThat(docsOf(index, second)).hasSize(1);
        } finally {
            elasticRepository.deleteIndex(index);
        }
    }

    @Test
    void aMethodThatThrowsSyncsNothing() throws Exception {
        long tenant = RandomUtil.randomLong(1_000_000, 9_000_000);
        signIn(tenant);

        assertThatThrownBy(() -> orderDocService.fail(doc("x"))).isInstanceOf(IllegalStateException.class);

        // The one-second wait gives any delayed write time to appear; the index still being absent
        // afterwards is what proves nothing was synced.
        Thread.sleep(1000);
        assertThat(elasticRepository.existsIndex("order_doc_tenant_" + tenant)).isFalse();
    }

    @Test
    void theIndexNameIsTheUnderscoredClassNamePerTenant() {
        signIn(11);
        // Example: OrderDoc signed in as tenant 11 gives order_doc_tenant_11, the underscored
        // class name plus "_tenant_" plus the tenant id.
        assertThat(KumihoEsUtil.indexNameByClz(OrderDoc.class)).isEqualTo("order_doc_tenant_11");
        signIn(12);
        assertThat(KumihoEsUtil.indexNameByClz(OrderDoc.class)).isEqualTo("order_doc_tenant_12");
    }
}
