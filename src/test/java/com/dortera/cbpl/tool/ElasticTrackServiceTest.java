/*
 * Checks that ElasticTrackService stores one document per call in Elasticsearch, read back through
 * ElasticsearchRepository. The docs helper turns a field and value into a term query on the
 * field's ".keyword" subfield, or a match-all query when the value is null. It returns the hits as
 * raw maps so the tests can check the stored field names. The first test names its own index and
 * drops it in finally. The second reads the service's day-based index and finds its document by a
 * random request path.
 */
package com.dortera.cbpl.tool;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.tool.core.http.RequestWrapper;
import com.dortera.cbpl.tool.es.repository.ElasticsearchRepository;
import com.dortera.cbpl.tool.es.service.ElasticTrackService;
import com.dortera.cbpl.tool.es.util.ElasticsearchUtil;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.elasticsearch.core.query.NativeSearchQueryBuilder;
import org.springframework.mock.web.MockHttpServletRequest;

import static org.assertj.core.api.Assertions.assertThat;
import static org.elasticsearch.index.query.QueryBuilders.matchAllQuery;
import static org.elasticsearch.index.query.QueryBuilders.termQuery;

class ElasticTrackServiceTest extends ToolTestBase {

    @Autowired
    private ElasticTrackService elasticTrackService;

    @Autowired
    private ElasticsearchRepository elasticsearchRepository;

    /**
     * The exact-value term query goes to the ".keyword" subfield that Elasticsearch's default
     * dynamic mapping adds to string fields. The raw cast from List<Map> to the typed list is why
     * the warnings are suppressed.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<Map<String, Object>> docs(String index, String field, String value) {
        return (List) elasticsearchRepository.queryList(index, Map.class,
                new NativeSearchQueryBuilder().withQuery(value == null ? matchAllQuery() : termQuery(field + ".keyword", value)).build());
    }

    @Test
    void eachCallIndexesOneEventIntoTheNamedIndex() {
        String index = "cbpl_test_track_" + IdUtil.fastSimpleUUID();
        try {
            // The three calls cover an info event with a map payload, an error carrying an
            // exception, and an error carrying a plain reason string. All three are written to the
            // same index.
            elasticTrackService.info(index, "order_paid", Map.of("orderNo", "A1"));
            elasticTrackService.error(index, "order_failed", "A2", new IllegalStateException("stock empty"));
            elasticTrackService.error(index, "order_refused", "A3", "over limit");

            assertThat(docs(index, null, null)).hasSize(3);
            // The info payload Map.of("orderNo", "A1") is stored serialized as the JSON text
            // {"orderNo":"A1"} in message, with trackEvent TRACK_SYSTEM_LOGS.
            assertThat(docs(index, "event", "order_paid")).singleElement()
                    .satisfies(doc -> assertThat(doc).containsEntry("trackEvent", "TRACK_SYSTEM_LOGS")
                            .containsEntry("message", "{\"orderNo\":\"A1\"}"));
            // For an error, the third argument becomes message and the exception text goes into
            // errorMessage. The check uses contains only, so the rest of the stored text may vary.
            assertThat(docs(index, "event", "order_failed")).singleElement()
                    .satisfies(doc -> assertThat(doc).containsEntry("trackEvent", "TRACK_SYS_ERROR").containsEntry("message", "A2")
                            .extractingByKey("errorMessage").asString().contains("IllegalStateException: stock empty"));
            assertThat(docs(index, "event", "order_refused")).singleElement()
                    .satisfies(doc -> assertThat(doc).containsEntry("errorMessage", "over limit"));
        } finally {
            // The index is dropped in finally so it is removed even when an assertion fails.
            elasticsearchRepository.deleteIndex(index);
        }
    }

    @Test
    void trackLogIndexesTheRequestIntoTheDailyInterfaceIndex() {
        // The random path is the only thing that tells this test's document apart from others in
        // the shared daily index.
        String path = "/api/" + IdUtil.fastSimpleUUID();
        MockHttpServletRequest request = new MockHttpServletRequest("POST", path);
        request.setContent("{\"q\":1}".getBytes(StandardCharsets.UTF_8));
        request.addParameter("page", "2");

        // The arguments land as follows: "true" in success, the JSON string in responseData, and
        // Map.of("q", 1) serialized into requestData. The query parameter page=2 is stored as a
        // name-to-array map, {"page":["2"]}.
        elasticTrackService.trackLog(new RequestWrapper(request), "true", "{\"ok\":true}", Map.of("q", 1));

        String index = ElasticsearchUtil.indexNameByDay("track_infinity");
        assertThat(docs(index, "event", path)).singleElement().satisfies(doc -> assertThat(doc)
                .containsEntry("trackEvent", "TRACK_INFINITY").containsEntry("requestMethod", "POST")
                .containsEntry("requestBody", "{\"q\":1}").containsEntry("requestParams", "{\"page\":[\"2\"]}")
                .containsEntry("success", "true").containsEntry("responseData", "{\"ok\":true}")
                .containsEntry("requestData", "{\"q\":1}"));
    }
}
