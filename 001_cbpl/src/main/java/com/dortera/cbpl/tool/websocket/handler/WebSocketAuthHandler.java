/*
 * Spring WebSocket text handler that passes each newly opened session to WsSessionManager.add and
 * each closed one to WsSessionManager.removeAndClose. Incoming text messages are only logged at
 * trace level and trigger nothing else.
 */
package com.dortera.cbpl.tool.websocket.handler;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.handler.TextWebSocketHandler;

/**
 * WebSocket连接处理: 连接建立时登记会话, 连接关闭时移除并关闭会话
 **/
public class WebSocketAuthHandler extends TextWebSocketHandler {

    private static final Logger logger = LoggerFactory.getLogger(WebSocketAuthHandler.class);

    @Override
    public void afterConnectionEstablished(WebSocketSession session) throws Exception {
        // The user id is looked up on a session that has not yet been passed to add.
        logger.info("[PHOENIX-WS] websocket connection established: {} of u-{}", session.getId(), WsSessionManager.getUserId(session));

        WsSessionManager.add(session);
    }

    @Override
    protected void handleTextMessage(@NonNull WebSocketSession session, @NonNull TextMessage message) throws Exception {
        logger.trace("[PHOENIX-WS] message from websocket client: {}", message);
    }

    @Override
    public void afterConnectionClosed(@NonNull WebSocketSession session, @NonNull CloseStatus status) throws Exception {
        // The user id is logged before removeAndClose runs on the session.
        logger.info("[PHOENIX-WS] afterConnectionClosed u-{}", WsSessionManager.getUserId(session));

        WsSessionManager.removeAndClose(session);
        // Only the session id is read once removeAndClose has run.
        logger.info("[PHOENIX-WS] websocket connection closed: {}", session.getId());
    }
}
