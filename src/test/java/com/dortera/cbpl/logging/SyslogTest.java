/*
 * Checks the system log path. LogUtil writes LOG_SYSTEM rows to track_doc, using either the
 * thread's trace id or one given in the call, and /logging/system/details pages those rows. When
 * the shared SYSLOG configuration is disabled, queries are refused and LogUtil writes nothing.
 * That configuration is static and shared by the whole context, so a test that changes it must
 * restore it.
 */
package com.dortera.cbpl.logging;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.logging.common.config.LoggingProperties;
import com.dortera.cbpl.logging.common.util.LogTraceUtil;
import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.lzhpo.tracer.util.TracerUtils;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class SyslogTest extends LoggingTestBase {

    @Test
    void logUtilWritesSystemRecordsUnderTheThreadsTraceId() {
        String bizKey = IdUtil.fastSimpleUUID();
        // initTraceId sets a trace id on the current thread, and TracerUtils reads the same one
        // back, so both calls below are written under it.
        LogTraceUtil.initTraceId();
        String traceId = TracerUtils.getTraceId();
        try {
            LogUtil.info(bizKey, "token read", Map.of("user", "u1"));
            LogUtil.error(bizKey, null, "task failed", null, new IllegalStateException("boom"), null);
        } finally {
            LogTraceUtil.clearTraceId();
        }
        // After clearTraceId the thread holds no id, so later tests on this thread start clean.
        assertThat(TracerUtils.getTraceId()).isNull();

        List<Map<String, Object>> rows = rowsOfBizKey(bizKey);
        assertThat(rows).hasSize(2).allSatisfy(row -> {
            assertThat(row.get("track_type")).isEqualTo("LOG_SYSTEM");
            assertThat(row.get("trace_id")).isEqualTo(traceId);
        });
        assertThat(traceId).isNotBlank();
        // Rows come back in insert order, so the info record is first and the error record second.
        assertThat(rows.get(0).get("event_message")).isEqualTo("token read");
        // The param map is stored as its JSON text.
        assertThat(rows.get(0).get("event_param")).isEqualTo("{\"user\":\"u1\"}");
        assertThat(rows.get(1).get("event_message")).isEqualTo("task failed");
        // The exception is stored in error_message with its class name and message.
        assertThat((String) rows.get(1).get("error_message")).contains("IllegalStateException: boom");
    }

    @Test
    void detailsPagesTheMatchingSystemRecordsNewestFirst() throws Exception {
        String bizKey = IdUtil.fastSimpleUUID();
        // The last argument gives an explicit trace id, so both records share "t-" plus the biz
        // key.
        LogUtil.info(bizKey, null, "first", null, "t-" + bizKey);
        LogUtil.info(bizKey, null, "second", null, "t-" + bizKey);

        // A page of size 1 out of 2 matches still reports a total of 2. Newest first means the one
        // record shown is "second".
        mvc.perform(post("/logging/system/details").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"trackType\":\"LOG_SYSTEM\",\"bizKey\":\"" + bizKey + "\",\"current\":1,\"size\":1}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].eventMessage").value("second"))
                .andExpect(jsonPath("$.data.records[0].traceId").value("t-" + bizKey));
    }

    @Test
    void aDisabledSyslogAnswersNotEnabledAndWritesNothing() {
        String bizKey = IdUtil.fastSimpleUUID();
        // The flag is static and shared by every test in the context, so the finally block must
        // turn it back on.
        LoggingProperties.LOG_SYSLOG_CFG.setEnabled(false);
        try {
            // The handler's refusal reaches the test as an exception from perform, with
            // PhoenixException as the root cause and the disabled log type named in the message.
            assertThatThrownBy(() -> mvc.perform(post("/logging/system/details").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"trackType\":\"LOG_SYSTEM\"}")))
                    .hasRootCauseInstanceOf(PhoenixException.class)
                    .hasRootCauseMessage("[LOG] 日志功能未开启：SYSLOG");
            LogUtil.info(bizKey, "not written");
        } finally {
            LoggingProperties.LOG_SYSLOG_CFG.setEnabled(true);
        }
        // The info call made while disabled left no row.
        assertThat(rowsOfBizKey(bizKey)).isEmpty();
    }
}
