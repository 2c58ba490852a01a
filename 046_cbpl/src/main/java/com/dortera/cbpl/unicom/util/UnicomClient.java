/*
 * Runs a piece of work with a given tag set as the current tag in UnicomSession, and puts the
 * previous tag back afterwards, whether the work returns or throws; run wraps a Runnable as a
 * Supplier that returns null, so both methods share the same save-and-restore steps.
 */
package com.dortera.cbpl.unicom.util;

import com.dortera.cbpl.unicom.adapter.domain.UnicomSession;

import java.util.function.Supplier;

/**
 * 按标签调用：在执行期间为当前线程设置 UnicomTag，供 {@link com.dortera.cbpl.unicom.adapter.SpecifyAdapter} 选择实现
 * 执行结束后恢复外层标签（嵌套调用）
 */
public class UnicomClient {

    private UnicomClient() {
    }

    public static <T> T supply(Supplier<T> executor, String unicomTag) {
        String outerTag = UnicomSession.getCurrentUnicomTag();
        UnicomSession.setCurrentUnicomTag(unicomTag);
        try {
            return executor.get();
        } finally {
            // When no tag was set before the call, the tag is cleared rather than set to null, so
            // the session is left as it was found.
            if (outerTag == null) {
                UnicomSession.clearCurrentUnicomTag();
            } else {
                UnicomSession.setCurrentUnicomTag(outerTag);
            }
        }
    }

    public static void run(Runnable executor, String unicomTag) {
        supply(() -> {
            executor.run();
            return null;
        }, unicomTag);
    }
}
