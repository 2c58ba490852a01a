/*
 * Small helpers for filling maps.
 */
package com.dortera.cbpl.tool.core.map;

import java.util.Map;

/**
 * Map 工具类
 */
public class MapUtils {

    private MapUtils() {
    }

    /**
     * 值不为 null 时放入
     */
    public static <K, V> void putIfPresent(Map<K, V> map, K key, V value) {
        // A null value is skipped, so an existing entry for the key stays unchanged.
        if (value != null) {
            map.put(key, value);
        }
    }
}
