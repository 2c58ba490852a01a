/*
 * A static helper for the calling thread's slf4j MDC; the private constructor keeps it from being
 * instantiated.
 */
package com.dortera.cbpl.tool.log;

import java.util.Map;

import org.slf4j.MDC;

/**
 * MDC 工具类
 */
public class MDCUtil {

    private MDCUtil() {
    }

    /**
     * 以给定的上下文替换当前线程的 MDC；null 时清空
     */
    public static void setContextMap(Map<String, String> contextMap) {
        if (contextMap == null) {
            MDC.clear();
        } else {
            MDC.setContextMap(contextMap);
        }
    }
}
