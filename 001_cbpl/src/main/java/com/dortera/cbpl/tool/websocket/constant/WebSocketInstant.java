/*
 * Defines fixed string constants for a guest identity: user id, username, nickname and tenant
 * code.
 */
package com.dortera.cbpl.tool.websocket.constant;

/**
 * Declared abstract so it cannot be instantiated directly; it only holds static constants.
 */
public abstract class WebSocketInstant {

    /**
     * 游客的用户id
     */
    public static final String GUEST_USER_ID = "G_9";

    /**
     * 游客的用户名
     */
    public static final String GUEST_USERNAME = "GUEST";

    /**
     * 游客的昵称
     */
    public static final String GUEST_NICKNAME = "游客";

    /**
     * 游客的租户编码
     */
    public static final String GUEST_TENANT_CODE = "-1";
}
