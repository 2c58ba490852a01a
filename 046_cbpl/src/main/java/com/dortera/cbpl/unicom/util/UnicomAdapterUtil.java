/*
 * Picks, from provider objects, one whose UnicomTag annotation value is exactly "CUSTOMIZED".
 */
package com.dortera.cbpl.unicom.util;

import com.dortera.cbpl.unicom.annotation.UnicomTag;

import java.util.List;
import java.util.Optional;

public class UnicomAdapterUtil {

    public static boolean matchCustomize(Object provider) {
        // The provider's class must carry UnicomTag; otherwise getAnnotation returns null and
        // value() throws.
        final UnicomTag annotation = provider.getClass().getAnnotation(UnicomTag.class);
        return "CUSTOMIZED".equals(annotation.value());
    }

    /**
     * An empty list gives Optional.empty; with several matches, findAny may return any of them.
     */
    public static Optional<Object> matchCustomize(List<Object> providers) {
        return providers.stream().filter(UnicomAdapterUtil::matchCustomize).findAny();
    }
}
