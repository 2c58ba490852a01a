/*
 * Checks the persistence pipelines behind the logging part: writing a syslog record into a daily
 * Elasticsearch index, deleting track_doc rows by trace id, and retrying a failing MySQL write.
 * PersistenceService is called with a hand-built LoggingProperty, so each test picks its own
 * pipeline and retry count without touching the shared configuration. Written rows are read back
 * through JDBC or the Elasticsearch client.
 */
package com.dortera.cbpl.logging;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.logging.common.config.LoggingProperties;
import com.dortera.cbpl.logging.common.config.LoggingProperty;
import com.dortera.cbpl.logging.common.constant.ConsumerPipeline;
import com.dortera.cbpl.logging.common.constant.LogType;
import com.dortera.cbpl.logging.common.constant.TrackType;
import com.dortera.cbpl.logging.common.data.vo.param.TrackDocDeleteParamVO;
import com.dortera.cbpl.logging.common.domain.LogRecord;
import com.dortera.cbpl.logging.common.pipeline.PipelineService;
import com.dortera.cbpl.logging.common.service.PersistenceService;
import com.dortera.cbpl.logging.common.util.LogConfigUtil;
import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.tool.es.util.ElasticsearchUtil;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.elasticsearch.action.admin.indices.settings.get.GetSettingsRequest;
import org.elasticsearch.action.admin.indices.settings.get.GetSettingsResponse;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import static org.assertj.core.api.Assertions.assertThat;

@ExtendWith(OutputCaptureExtension.class)
class PipelineTest extends LoggingTestBase {

    @Autowired
    private PersistenceService persistenceService;

    @Autowired
    private PipelineService pipelineService;

    @Autowired
    private RestHighLevelClient elasticsearch;

    /**
     * A fresh SYSLOG property that is enabled and bound to one pipeline, independent of
     * LoggingProperties.LOG_SYSLOG_CFG.
     */
    private static LoggingProperty syslogOn(ConsumerPipeline pipeline) {
        LoggingProperty property = new LoggingProperty(LogType.SYSLOG);
        property.setEnabled(true);
        property.setConsumerPipeline(pipeline);
        return property;
    }

    /**
     * A bare system-log record. Only the track type, biz key and message are set, and other fields
     * are left to the pipeline.
     */
    private static LogRecord record(String bizKey, String message) {
        LogRecord record = new LogRecord();
        record.setTrackType(TrackType.LOG_SYSTEM.getCode());
        record.setBizKey(bizKey);
        record.setMessage(message);
        return record;
    }

    @Test
    void esConsumeWritesTheDailyIndexWithTheLifecycleSettings() throws Exception {
        LoggingProperty property = syslogOn(ConsumerPipeline.ES);
        property.setEsIndexName("cbpl_test_track");
        property.setEsPolicyName("cbpl_test_policy");
        String bizKey = IdUtil.fastSimpleUUID();
        LogRecord record = record(bizKey, "to es");
        record.setParam(Map.of("n", 1));

        persistenceService.addSystemLog(property, null, record);

        // The index name gets the day appended, so the settings and search below target today's
        // index made by the write.
        String index = ElasticsearchUtil.indexNameByDay("cbpl_test_track");
        GetSettingsResponse settings = elasticsearch.indices().getSettings(new GetSettingsRequest().indices(index), RequestOptions.DEFAULT);
        // The index is created with the configured lifecycle policy, and the rollover alias equals
        // the base index name.
        assertThat(settings.getSetting(index, "index.lifecycle.name")).isEqualTo("cbpl_test_policy");
        assertThat(settings.getSetting(index, "index.lifecycle.rollover_alias")).isEqualTo("cbpl_test_track");
        SearchResponse found = elasticsearch.search(new SearchRequest(index).source(
                new SearchSourceBuilder().query(QueryBuilders.matchQuery("bizKey", bizKey))), RequestOptions.DEFAULT);
        assertThat(found.getHits().getHits()).hasSize(1);
        Map<String, Object> doc = found.getHits().getHits()[0].getSourceAsMap();
        // The record's message is stored as eventMessage, and its param map is stored as an
        // object, not as text.
        assertThat(doc).containsEntry("trackType", "LOG_SYSTEM").containsEntry("eventMessage", "to es")
                .containsEntry("eventParam", Map.of("n", 1));
    }

    @Test
    void deleteByTraceIdsRemovesOnlyTheirRecordsAcrossChunks() {
        String bizKey = IdUtil.fastSimpleUUID();
        String gone = "gone-" + bizKey;
        String kept = "kept-" + bizKey;
        LogUtil.info(bizKey, null, "a", null, gone);
        LogUtil.info(bizKey, null, "b", null, gone);
        LogUtil.info(bizKey, null, "c", null, kept);
        // There are 1501 trace ids, and the only one that matches stored rows sits at position
        // 1200. The two "gone" rows are removed only if deletion reaches that far into a long
        // list.
        List<String> traceIds = IntStream.range(0, 1500).mapToObj(i -> "none-" + i).collect(Collectors.toList());
        traceIds.add(1200, gone);
        TrackDocDeleteParamVO param = new TrackDocDeleteParamVO();
        param.setTraceIds(traceIds);

        // The delete runs inside LogConfigUtil.supply with the syslog configuration, which selects
        // where trackDocDelete works.
        long deleted = LogConfigUtil.supply(() -> pipelineService.trackDocDelete(param), LoggingProperties.LOG_SYSLOG_CFG);

        // Both rows written with the "gone" trace id are removed, and the "kept" row survives.
        assertThat(deleted).isEqualTo(2);
        assertThat(rowsOfBizKey(bizKey)).extracting(row -> row.get("trace_id")).containsExactly(kept);
    }

    @Test
    void aFailingPipelineIsTriedRetryTimesPlusOneAndThenGivenUp(CapturedOutput output) {
        LoggingProperty property = syslogOn(ConsumerPipeline.MYSQL);
        // Two retries mean three attempts in all: the first try plus two retries.
        property.getRetry().setRetryTimes(2);
        // biz_key holds 128 characters, so MariaDB rejects this record on every try
        String bizKey = "k" + IdUtil.fastSimpleUUID().repeat(5);
        // Only output written after this point is counted, so log lines from earlier tests are
        // ignored.
        int before = output.getAll().length();

        persistenceService.addSystemLog(property, null, record(bizKey, "too long a key"));

        // Failures may be logged under either message form, and both are counted together. Three
        // matches equal the three attempts.
        long failures = Pattern.compile("\\[LOGGING] (send persistence|persistence mysql) error")
                .matcher(output.getAll().substring(before)).results().count();
        assertThat(failures).isEqualTo(3);
        assertThat(rowsOfBizKey(bizKey)).isEmpty();
    }
}
