package com.dortera.cbpl.tool.websocket.util;

import org.springframework.web.socket.WebSocketSession;

/**
 * Helpers on WebSocket sessions.
 */
public final class WebSocketUtil {

    private WebSocketUtil() {
    }

    /**
     * A session attribute as text, null when absent.
     */
    public static String getAttrStr(WebSocketSession session, String key) {
        Object value = session.getAttributes().get(key);
        return value == null ? null : value.toString();
    }
}
