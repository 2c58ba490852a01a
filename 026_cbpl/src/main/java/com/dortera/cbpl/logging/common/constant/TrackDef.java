/*
 * Builds a store name as TRACK_ plus the code, e.g. TRACK_LOG_AUDIT.
 */
package com.dortera.cbpl.logging.common.constant;

public interface TrackDef {
    String STORE_PREFIX = "TRACK_";
    String getCode();

    default String getStoreName() {
        return STORE_PREFIX + getCode();
    };

}
