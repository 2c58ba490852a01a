/*
 * Derives a store name by prefixing an implementor's code.
 */
package com.dortera.cbpl.logging.common.domain;

/**
 * 日志存储定义
 *
 */
public interface TrackDef{

    String STORE_PREFIX = "TRACK_";

    String getCode();

    /**
     * 存储变量名
     *
     * @return 变量名
     */
    default String getStoreName() {
        // For example, the code "LOG_AUDIT" gives "TRACK_LOG_AUDIT".
        return STORE_PREFIX + getCode();
    }
}
