package com.dortera.cbpl.infinity.client.router.builder.util;

import java.util.function.Supplier;

public class UnicomAdapterUtil {

    /**
     * The tag is bound only for this call and removed in finally, even on exceptions, so pooled
     * threads keep no stale tag.
     */
    public static <T> T byUnicomTag(Supplier<T> executor, String unicomTag) {
        UnicomAdapterSession.setCurrentUnicomTag(unicomTag);
        try {
            return executor.get();
        } finally {
            UnicomAdapterSession.clearCurrentUnicomTag();
        }
    }

    public static void byUnicomTag(Runnable executor, String unicomTag) {
        UnicomAdapterSession.setCurrentUnicomTag(unicomTag);
        try {
            executor.run();
        } finally {
            UnicomAdapterSession.clearCurrentUnicomTag();
        }
    }

}
