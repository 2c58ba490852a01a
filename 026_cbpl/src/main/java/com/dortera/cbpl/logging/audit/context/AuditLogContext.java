/*
 * Per-thread map of SpEL variables; the first get on a thread creates an empty HashMap.
 */
package com.dortera.cbpl.logging.audit.context;

import java.util.HashMap;
import java.util.Map;

/**
 * 审计日志上下文：当前线程的 SpEL 变量（如 _return、_errorMsg）
 */
public class AuditLogContext {

    private static final ThreadLocal<Map<String, Object>> VARIABLES = ThreadLocal.withInitial(HashMap::new);

    private AuditLogContext() {
    }

    public static void putVariable(String name, Object value) {
        VARIABLES.get().put(name, value);
    }

    public static Map<String, Object> getVariables() {
        return VARIABLES.get();
    }

    public static void clearContext() {
        // Removes the whole map; without it, values stay on a pooled thread for its next task.
        VARIABLES.remove();
    }
}
