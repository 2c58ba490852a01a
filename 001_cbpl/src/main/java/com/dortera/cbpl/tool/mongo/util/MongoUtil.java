/*
 * Streams the given StoreDef values, dropping those whose store name is null; a null element
 * throws NullPointerException.
 */
package com.dortera.cbpl.tool.mongo.util;

import com.dortera.cbpl.tool.mongo.domain.StoreDef;

import java.util.stream.Stream;

public class MongoUtil {

    @SafeVarargs
    public static <T extends StoreDef> Stream<T> getStoreTypes(T... value) {
        return Stream.of(value).filter(t -> t.getStoreName() != null);
    }

}
