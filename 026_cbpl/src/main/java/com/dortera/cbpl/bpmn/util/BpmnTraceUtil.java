/*
 * Keeps a per-thread BPMN trace id in the SLF4J MDC: initTraceId creates it, getTraceId reads it,
 * and clearTraceId removes it so the thread stops carrying it.
 */
package com.dortera.cbpl.bpmn.util;

import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MDC;

/**
 * @Description 链路传递
 **/
@SuppressWarnings("all")
public class BpmnTraceUtil {

    private static final Logger logger = LoggerFactory.getLogger(BpmnTraceUtil.class);


    public static final String X_BPMN_TRACE_ID = "X-Bpmn-TraceId";

    public static void initTraceId(){
        String traceId = MDC.get(X_BPMN_TRACE_ID);
        // The blank check keeps any id already set, so repeated calls reuse it.
        if (StrUtil.isBlank(traceId)) {
            MDC.put(X_BPMN_TRACE_ID, IdUtil.fastSimpleUUID());
        }
    }

    public static void clearTraceId(){
        MDC.remove(X_BPMN_TRACE_ID);
    }

    public static String getTraceId(){
        return MDC.get(X_BPMN_TRACE_ID);
    }

}
