/*
 * Puts a new BPMN trace id into the tracer context map when the current thread's MDC holds no
 * non-blank one.
 */
package com.dortera.cbpl.bpmn.tracer;

import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.bpmn.util.BpmnTraceUtil;
import com.lzhpo.tracer.TracerContextCustomizer;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;
import org.springframework.stereotype.Component;

@Component
@SuppressWarnings("all")
public class CustomizerContext implements TracerContextCustomizer {

    private static final Logger logger = LoggerFactory.getLogger(CustomizerContext.class);


    /**
     * bpmn 业务的traceId 不存在的时候自动生成
     */
    @Override
    public void customize(Map<String, String> context) {
        // This literal matches BpmnTraceUtil.X_BPMN_TRACE_ID, so it reads the same MDC entry that
        // initTraceId fills.
        String bpmnTraceId = MDC.get("X-Bpmn-TraceId");
        if (StrUtil.isBlank(bpmnTraceId)) {
            // The dashless UUID goes only into the context map. MDC stays unchanged, and an
            // existing non-blank id leaves the map untouched.
            context.put(BpmnTraceUtil.X_BPMN_TRACE_ID, IdUtil.fastSimpleUUID());
        }
    }
}
