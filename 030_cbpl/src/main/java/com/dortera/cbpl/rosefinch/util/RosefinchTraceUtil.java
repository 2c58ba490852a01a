/*
 * Keeps one task run's trace id in the current thread's MDC; clear it after the run, or a reused
 * thread keeps the old id.
 */
package com.dortera.cbpl.rosefinch.util;

import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

import org.slf4j.MDC;

/**
 * 任务链路ID：一次任务执行的链路ID，保存在当前线程的 MDC 中
 */
public class RosefinchTraceUtil {

    public static final String X_ROSEFINCH_TRACE_ID = "X-Rosefinch-TraceId";

    public static void initTraceId() {
        // An id already on this thread is kept, so nested starts share it.
        if (StrUtil.isBlank(MDC.get(X_ROSEFINCH_TRACE_ID))) {
            MDC.put(X_ROSEFINCH_TRACE_ID, IdUtil.fastSimpleUUID());
        }
    }

    public static void clearTraceId() {
        MDC.remove(X_ROSEFINCH_TRACE_ID);
    }

    public static String getTraceId() {
        return MDC.get(X_ROSEFINCH_TRACE_ID);
    }
}
