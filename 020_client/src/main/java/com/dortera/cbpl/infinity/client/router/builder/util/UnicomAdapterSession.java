/*
 * Keeps one tag string per thread: set stores a non-null tag, get returns it or null when unset,
 * and clear drops it.
 */
package com.dortera.cbpl.infinity.client.router.builder.util;

import org.springframework.util.Assert;

public class UnicomAdapterSession {

    private static final ThreadLocal<String> UNICOM_TAG = new ThreadLocal<>();

    private UnicomAdapterSession() {
    }

    public static String getCurrentUnicomTag() {
        return UNICOM_TAG.get();
    }

    public static void setCurrentUnicomTag(String unicomTag) {
        Assert.notNull(unicomTag, "UnicomTag标识必填");
        UNICOM_TAG.set(unicomTag);
    }

    /**
     * Call this after each set on pooled threads, or the tag stays on the thread for later tasks.
     */
    public static void clearCurrentUnicomTag() {
        UNICOM_TAG.remove();
    }

}
