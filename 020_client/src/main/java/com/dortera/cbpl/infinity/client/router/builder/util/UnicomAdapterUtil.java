package com.dortera.cbpl.infinity.client.router.builder.util;

import com.dortera.cbpl.unicom.util.UnicomClient;

import java.util.function.Supplier;

public class UnicomAdapterUtil {

    /**
     * The tag is bound only for this call (through UnicomClient, whose tag RouterParamAdapter
     * reads) and the outer tag is restored in finally, even on exceptions, so pooled threads keep
     * no stale tag.
     */
    public static <T> T byUnicomTag(Supplier<T> executor, String unicomTag) {
        return UnicomClient.supply(executor, unicomTag);
    }

    public static void byUnicomTag(Runnable executor, String unicomTag) {
        UnicomClient.run(executor, unicomTag);
    }

}
