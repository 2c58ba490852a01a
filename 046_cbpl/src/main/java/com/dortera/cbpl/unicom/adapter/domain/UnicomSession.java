/*
 * Keeps one tag string per thread in a static ThreadLocal, so a tag set here is seen only by later
 * reads on the same thread until it is cleared.
 */
package com.dortera.cbpl.unicom.adapter.domain;

import org.springframework.util.Assert;

public class UnicomSession {

    private static final ThreadLocal<String> UNICOM_TAG = new ThreadLocal<>();

    private UnicomSession() {
    }

    /**
     * 线程内获取当前的UnicomTag
     * @return UnicomTag
     */
    public static String getCurrentUnicomTag() {
        return UNICOM_TAG.get();
    }

    public static void setCurrentUnicomTag(String unicomTag) {
        // Null is rejected here; use clearCurrentUnicomTag to unset the tag.
        Assert.notNull(unicomTag, "UnicomTag标识必填");
        UNICOM_TAG.set(unicomTag);
    }

    public static void clearCurrentUnicomTag() {
        UNICOM_TAG.remove();
    }
}
