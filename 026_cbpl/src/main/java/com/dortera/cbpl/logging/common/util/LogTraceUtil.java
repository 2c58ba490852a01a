package com.dortera.cbpl.logging.common.util;

import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import org.slf4j.MDC;

/**
 * 日志链路ID：在没有请求的线程（如定时任务）上开启、清除链路ID
 */
public class LogTraceUtil {

    /**
     * The key under which the tracer keeps the trace id of the current thread (read by
     * TracerUtils.getTraceId), so the records and logs of one run share this id.
     */
    public static final String X_TRACE_ID = "X-B3-TraceId";

    /**
     * Keeps an existing non-blank id; only a missing or blank one gets a new dashless UUID.
     */
    public static void initTraceId() {
        if (StrUtil.isBlank(MDC.get(X_TRACE_ID))) {
            MDC.put(X_TRACE_ID, IdUtil.fastSimpleUUID());
        }
    }

    public static void clearTraceId() {
        MDC.remove(X_TRACE_ID);
    }
}
