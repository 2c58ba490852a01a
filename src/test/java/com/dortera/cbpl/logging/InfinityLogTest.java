/*
 * Checks that a handler returning a ResponseVO subtype gets the request's trace id copied into the
 * answer. The answer is also stored as one LOG_INFINITY_PASSIVE row in track_doc with the request
 * method, URL, headers and body.
 */
package com.dortera.cbpl.logging;

import cn.hutool.core.util.IdUtil;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class InfinityLogTest extends LoggingTestBase {

    @Test
    void aResponseVoAnswerCarriesTheTraceIdAndIsRecorded() throws Exception {
        String traceId = IdUtil.fastSimpleUUID();

        // The trace id is passed in the X-B3-TraceId header and must come back in the body's
        // traceId, which NameResponse inherits from ResponseVO.
        mvc.perform(get("/test/logging/infinity").header("X-B3-TraceId", traceId))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.name").value("infinity"))
                .andExpect(jsonPath("$.traceId").value(traceId));

        // The random trace id is also the lookup key, so exactly one row proves the answer was
        // recorded once.
        List<Map<String, Object>> rows = jdbc.queryForList("select * from track_doc where trace_id = ?", traceId);
        assertThat(rows).hasSize(1);
        Map<String, Object> row = rows.get(0);
        assertThat(row.get("track_type")).isEqualTo("LOG_INFINITY_PASSIVE");
        assertThat(row.get("request_method")).isEqualTo("GET");
        assertThat((String) row.get("request_url")).endsWith("/test/logging/infinity");
        assertThat((String) row.get("request_header")).contains(traceId);
        assertThat((String) row.get("event_param")).contains("\"name\":\"infinity\"");
    }
}
