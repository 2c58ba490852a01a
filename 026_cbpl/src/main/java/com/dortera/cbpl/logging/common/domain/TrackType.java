package com.dortera.cbpl.logging.common.domain;

import lombok.Getter;

import java.util.stream.Stream;

/**
 * 日志存储类型
 *
 */
@Getter
public enum TrackType implements TrackDef {
    /**
     * 日志, 系统日志
     */
    LOG_SYSTEM("系统日志"),
    /**
     * 日志, 审计日志
     */
    LOG_AUDIT("审计日志"),
    /**
     * 日志, 针对接口, 接口调用者自己记录的RestLog
     */
    LOG_INFINITY_INVOKE("接口日志(主动)"),
    /**
     * 日志, 针对接口, 接口自己被调用时记录的RestLog
     */
    LOG_INFINITY_PASSIVE("接口日志(被动)"),
    /**
     * 日志, 埋点日志
     */
    LOG_TRACK("埋点日志"),
    /**
     * 日志, 收件箱, 消息类型
     */
    INBOX_INFO("消息"),
    /**
     * 日志, 收件箱, 待办类型
     */
    INBOX_TODO("待办"),
    /**
     * 日志, 收件箱, 告警类型
     */
    INBOX_WARN("告警"),
    /**
     * 日志, 记录被踢出登录的信息
     */
    EVICT_LOGIN("取消登录"),
    /**
     * 日志, 用户重置
     */
    EVICT_RESET("用户重置");

    private final String name;

    TrackType(String name) {
        this.name = name;
    }

    /**
     * Store names are built from this, so renaming a constant changes its store name.
     */
    @Override
    public String getCode() {
        return name();
    }

    /**
     * The default getStoreName never returns null, so every constant is returned unless one
     * overrides it.
     */
    public static Stream<TrackType> getStoreTypes() {
        return Stream.of(TrackType.values())
                .filter(v -> v.getStoreName() != null);
    }
}
