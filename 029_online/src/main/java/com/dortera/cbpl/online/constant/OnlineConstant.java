/*
 * Shared constants for the online statistics module: the default pool name and thread prefix, the
 * login and logout operation codes, the session status strings and the snapshot creation types.
 */
package com.dortera.cbpl.online.constant;

/**
 * Abstract and holding only static fields, so it serves as a constant holder and is never
 * instantiated.
 */
public abstract class OnlineConstant {

    /**
     * 在线统计服务线程池名称
     */
    public static final String TP_ONLINE_POOL_NAME = "onlineTp";

    /**
     * 执行线程前缀
     */
    public static final String TP_ONLINE_PREFIX = "online-tp";

    /**
     * 在线统计操作日志：登录
     */
    public static final int OPERATION_LOGIN = 1;

    /**
     * 在线统计操作日志：注销
     */
    public static final int OPERATION_LOGOUT = 0;

    /**
     * 用户在线状态：在线
     */
    public static final String SESSION_STATUS_ONLINE = "1";

    /**
     * 用户在线状态：离线
     */
    public static final String SESSION_STATUS_OFFLINE = "0";

    /**
     * 在线统计快照创建类型：自动
     */
    public static final int SNAPSHOT_TYPE_AUTO = 1;

    /**
     * 在线统计快照创建类型：手动
     */
    public static final int SNAPSHOT_TYPE_INVOKE = 2;
}
