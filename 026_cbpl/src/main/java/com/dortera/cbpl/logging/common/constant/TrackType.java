/*
 * Lists tracked event kinds, each using its constant name as code and inheriting a TRACK_-prefixed
 * store name.
 */
package com.dortera.cbpl.logging.common.constant;

import java.util.stream.Stream;

public enum TrackType implements TrackDef {
    LOG_SYSTEM("系统日志"),
    LOG_AUDIT("审计日志"),
    LOG_INFINITY_INVOKE("接口日志(主动)"),
    LOG_INFINITY_PASSIVE("接口日志(被动)"),
    LOG_TRACK("埋点日志"),
    INBOX_INFO("消息"),
    INBOX_TODO("待办"),
    INBOX_WARN("告警"),
    EVICT_LOGIN("取消登录"),
    EVICT_RESET("用户重置"),
    ;

    private final String name;

    TrackType(String name) {
        this.name = name;
    }

    @Override
    public String getCode() {
        return this.name();
    }

    /**
     * getStoreName concatenates a constant prefix, so it is never null and the filter keeps every
     * constant, in declaration order.
     */
    public static Stream<TrackType> getStoreTypes() {
        return Stream.of(TrackType.values())
                .filter(v -> v.getStoreName() != null);
    }

    public String getName() {
        return name;
    }

}
