/*
 * Checks that TraceWatch and TrackService write tracking documents into the current day's
 * tims_track index, then reads them back by an exact match on the event keyword. TraceWatch is
 * driven in order: init with a trace id, set a business key, add messages, then commit under an
 * event name. Commit stores one document and leaves the thread with no current trace. Each test
 * uses a random event name so the lookup finds only its own document.
 */
package com.dortera.cbpl.sns;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.sns.tims.service.TrackService;
import com.dortera.cbpl.sns.tims.support.TraceWatch;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.es.repository.ElasticsearchRepository;
import com.dortera.cbpl.tool.es.util.ElasticsearchUtil;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.elasticsearch.core.ElasticsearchRestTemplate;
import org.springframework.data.elasticsearch.core.mapping.IndexCoordinates;
import org.springframework.data.elasticsearch.core.query.NativeSearchQueryBuilder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.elasticsearch.index.query.QueryBuilders.termQuery;

/**
 * TIMS traces into the daily index under the configured rollover alias, on the ES node of the
 * stub-servers process.
 */
@SpringBootTest
@AutoConfigureMockMvc
class TimsTrackTest {

    /**
     * Computed once when the class loads, from the base name and the current day.
     */
    private static final String INDEX = ElasticsearchUtil.indexNameByDay("tims_track");

    @Autowired
    private TrackService trackService;
    @Autowired
    private ElasticsearchRepository elasticsearchRepository;
    @Autowired
    private ElasticsearchRestTemplate elasticsearchRestTemplate;

    @SuppressWarnings({"rawtypes", "unchecked"})
    private Map<String, Object> doc(String event) {
        List<Map> docs = elasticsearchRepository.queryList(INDEX, Map.class,
                new NativeSearchQueryBuilder().withQuery(termQuery("event.keyword", event)).build());
        assertThat(docs).hasSize(1);
        return docs.get(0);
    }

    @Test
    void aCommittedTraceIsOneDocumentWithItsTraceIdKeyAndMessages() {
        String event = "ORD-" + IdUtil.fastSimpleUUID();
        String traceId = IdUtil.fastSimpleUUID();
        TraceWatch.init(traceId);
        TraceWatch.setBizKey("SO-1");
        TraceWatch.add("收到发货单");
        TraceWatch.add("校验通过");
        TraceWatch.commit(event);

        assertThat(TraceWatch.get()).isNull();
        Map<String, Object> doc = doc(event);
        assertThat(doc).containsEntry("trackEvent", "TRACK_SYSTEM_LOGS");
        // The trace is stored as a JSON string in message and parsed back into a map here.
        Map<String, Object> trace = BeanUtils.toMap((String) doc.get("message"));
        assertThat(trace).containsEntry("traceId", traceId).containsEntry("bizKey", "SO-1")
                .containsEntry("messages", List.of("收到发货单", "校验通过"))
                .containsKeys("startTime", "endTime");
        // The daily index must carry the lifecycle policy and rollover alias settings.
        assertThat(elasticsearchRestTemplate.indexOps(IndexCoordinates.of(INDEX)).getSettings())
                .containsEntry("index.lifecycle.name", "tims_track_policy")
                .containsEntry("index.lifecycle.rollover_alias", "tims_track");
    }

    @Test
    void errorsAreTrackedWithTheirErrorText() {
        String failed = "ERR-" + IdUtil.fastSimpleUUID();
        String refused = "ERR-" + IdUtil.fastSimpleUUID();
        // The object overload writes the map to message as JSON and the exception's class and text
        // to errorMessage; the string overload stores both texts as given.
        trackService.error(failed, Map.of("orderNo", "SO-2"), new IllegalStateException("库存不足"));
        trackService.error(refused, "SO-3", "超出额度");

        assertThat(doc(failed)).containsEntry("trackEvent", "TRACK_SYS_ERROR")
                .containsEntry("message", "{\"orderNo\":\"SO-2\"}")
                .extractingByKey("errorMessage").asString().contains("IllegalStateException: 库存不足");
        assertThat(doc(refused)).containsEntry("message", "SO-3").containsEntry("errorMessage", "超出额度");
    }
}
