/*
 * Tracks open WebSocket sessions per user and pushes JSON payloads to every open session of the
 * payload's recipients. Connections are kept in two concurrent maps: session id to session, and
 * user id to a comma-joined list of that user's session ids. The user id comes from the userId
 * query parameter of the connection URI on both connect and close, so both events find the same
 * entry. notify walks the user map and looks each listed id up in the session map.
 */
package com.dortera.cbpl.tool.websocket.notifier;

import cn.hutool.core.net.url.UrlQuery;
import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.core.http.HttpServletUtil;
import com.dortera.cbpl.tool.websocket.domain.NotifierPayload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lombok.SneakyThrows;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.handler.TextWebSocketHandler;
import org.springframework.web.socket.sockjs.SockJsTransportFailureException;

public class WebSocketNotifier extends TextWebSocketHandler {

    private static final Logger logger = LoggerFactory.getLogger(WebSocketNotifier.class);

    private static final String URI_PARAM_USER_ID = "userId";

    /**
     * k - id, v - session
     */
    private final Map<String, WebSocketSession> sessions = new ConcurrentHashMap<>();

    /**
     * 用户及连接(多个)集合
     * k - id, v - sessionIds(,)
     */
    private final Map<String, String> userSessionIds = new ConcurrentHashMap<>();

    /**
     * Serializes the payload once and reuses the message for all sessions; a failure on one
     * session is logged and the other sessions still receive it. A recipient is listed as pushed
     * even if none of its sessions was open.
     */
    public <T extends NotifierPayload> void notify(T payload) {
        final TextMessage message = new TextMessage(BeanUtils.toJsonOrThrow(payload));
        final Set<String> recipients = payload.getTos();
        final List<String> recipientsPushed = new ArrayList<>();
        userSessionIds.forEach((uid, sids) -> {
            if (recipients.contains(uid)) {
                // A fully emptied list is the empty string, which splits into one empty id that
                // matches no session.
                for (String sid : sids.split(",")) {
                    WebSocketSession session = sessions.get(sid);
                    if (ObjectUtil.isNotNull(session) && session.isOpen()) {
                        try {
                            pushToClient(session, message);
                        } catch (Exception se) {
                            logger.error("[PHOENIX-WS] {}-pushToClient failed.", sid);
                        }
                    }
                }
                recipientsPushed.add(uid);
            }
        });
        logger.debug("[PHOENIX-WS] recipients has been pushed: {}", recipientsPushed);
    }

    /**
     * 向客户端发送消息
     *
     * @param session WebSocketSession
     * @param message TextMessage
     */
    @SneakyThrows
    private void pushToClient(WebSocketSession session, final TextMessage message) {
        // SneakyThrows lets the IOException from sendMessage escape undeclared; notify catches it
        // per session.
        session.sendMessage(message);
    }

    @Override
    public void afterConnectionEstablished(WebSocketSession session) throws Exception {
        final String sessionId = session.getId();
        final String userId = getUserId(session);
        logger.info("[PHOENIX-WS] websocket connection established: {} of u-{}", sessionId, userId);
        // computeIfAbsent stops a repeated callback for the same session id from appending it
        // twice; e.g. user u1 connecting with session a and then b maps to "a,b".
        sessions.computeIfAbsent(sessionId, sid -> {
            userSessionIds.compute(userId, (uid, sids) -> {
                if (sids == null) {
                    sids = sessionId;
                } else {
                    sids += "," + sessionId;
                }
                return sids;
            });
            return session;
        });
    }

    @Override
    public void afterConnectionClosed(WebSocketSession session, CloseStatus status) throws Exception {
        final String sessionId = session.getId();
        final String userId = getUserId(session);
        logger.info("[PHOENIX-WS] afterConnectionClosed u-{}", userId);
        // Removes only the closing id from the user's list and from sessions; e.g. "a,b" closing a
        // leaves "b", and closing the last session leaves an empty string rather than removing the
        // entry.
        userSessionIds.computeIfPresent(userId, (uid, sids) -> {
            String[] split = sids.split(",");
            List<String> strings = new ArrayList<>(Arrays.asList(split));
            for (String sid : split) {
                if (sessionId.equals(sid)) {
                    sessions.remove(sid);
                    strings.remove(sid);
                }
            }
            return StringUtils.join(strings, ",");
        });
        logger.info("[PHOENIX-WS] websocket connection closed: {}", sessionId);
    }

    @Override
    protected void handleTextMessage(final WebSocketSession session, final TextMessage message) throws Exception {
        // Client messages are only logged at trace level and get no reply.
        logger.trace("[PHOENIX-WS] message from websocket client: {}", message);
    }

    private String getUserId(WebSocketSession session) {
        UrlQuery queryParameters = HttpServletUtil.getQueryParameters(session.getUri());
        // Reads the userId parameter from the handshake URI's query string.
        return queryParameters.get(URI_PARAM_USER_ID).toString();
    }

}
