/*
 * Checks that TracerFilter gives each web request a BPMN trace id through BpmnTraceUtil. A fresh
 * id is made per request when the thread has none, and removed again afterwards. An id already set
 * on the thread is reused.
 */
package com.dortera.cbpl.logging;

import com.dortera.cbpl.bpmn.util.BpmnTraceUtil;
import com.lzhpo.tracer.TracerFilter;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.assertj.core.api.Assertions.assertThat;

class BpmnTraceTest extends LoggingTestBase {

    @Autowired
    private TracerFilter tracerFilter;

    /**
     * The filter chain is a lambda that records the trace id seen inside the request, so the id
     * can be checked after the filter has cleaned up.
     */
    private String bpmnTraceIdInARequest() throws Exception {
        List<String> seen = new ArrayList<>();
        tracerFilter.doFilter(new MockHttpServletRequest("GET", "/any"), new MockHttpServletResponse(),
                (request, response) -> seen.add(BpmnTraceUtil.getTraceId()));
        return seen.get(0);
    }

    @Test
    void eachRequestGetsABpmnTraceIdUnlessTheThreadHasOne() throws Exception {
        String first = bpmnTraceIdInARequest();
        assertThat(first).isNotBlank().isNotEqualTo(bpmnTraceIdInARequest());
        // Outside any request the thread has no id left, which shows the filter clears the id it
        // created.
        assertThat(BpmnTraceUtil.getTraceId()).isNull();

        // With an id set before the filter runs, the request must reuse it. The finally block
        // clears it so the thread is not left with an id for later tests.
        BpmnTraceUtil.initTraceId();
        String own = BpmnTraceUtil.getTraceId();
        try {
            assertThat(bpmnTraceIdInARequest()).isEqualTo(own);
        } finally {
            BpmnTraceUtil.clearTraceId();
        }
    }
}
