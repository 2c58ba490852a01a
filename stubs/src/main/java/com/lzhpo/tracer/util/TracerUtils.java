package com.lzhpo.tracer.util;

import org.slf4j.MDC;

/**
 * Stand-in for TracerUtils of the com.lzhpo tracer library (not on Maven Central): the trace id of
 * the current thread, kept in the logging MDC under the B3 header name.
 */
public class TracerUtils {

    public static final String TRACE_ID = "X-B3-TraceId";

    public static String getTraceId() {
        return MDC.get(TRACE_ID);
    }
}
