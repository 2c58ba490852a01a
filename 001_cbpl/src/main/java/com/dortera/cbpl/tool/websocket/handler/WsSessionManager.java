/*
 * Keeps WebSocket sessions in two static concurrent maps: session id to session, and the session's
 * "userId" attribute to a comma-joined list of that user's session ids. Calling add registers a
 * session in both maps, remove drops its id from the user's list and from the pool, and push walks
 * the user map to hand each open session of the requested users to a callback.
 */
package com.dortera.cbpl.tool.websocket.handler;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.tool.websocket.util.WebSocketUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.sockjs.SockJsTransportFailureException;

public class WsSessionManager {

    private static final Logger logger = LoggerFactory.getLogger(WsSessionManager.class);
    //保存连接 session 的地方
    private static final ConcurrentHashMap<String, WebSocketSession> SESSION_POOL = new ConcurrentHashMap<>();
    // userId / sessionId
    private static final Map<String, String> SESSION_USER_IDS = new ConcurrentHashMap<>();


    /**
     * 添加 session
     */
    public static void add(WebSocketSession session) {
        String sessionId = session.getId();

        String userId = getUserId(session);
        String ip = WebSocketUtil.getAttrStr(session, "ip");

        // Re-adding an id already in the pool does nothing, so the id is not appended to the
        // user's list twice.
        SESSION_POOL.computeIfAbsent(sessionId, sid -> {
            // The first session "s1" for a user stores "s1"; a second session "s2" turns it into
            // "s1,s2".
            SESSION_USER_IDS.compute(userId, (uid, sids) -> sids == null ? sessionId : sids + "," + sessionId);
            return session;
        });
    }

    /**
     * 删除 session
     */
    public static void remove(WebSocketSession session) {
        String sessionId = session.getId();
        String userId = WebSocketUtil.getAttrStr(session, "userId");
        // Once the last id is removed, the user stays mapped to an empty string, because join
        // returns "" rather than null.
        SESSION_USER_IDS.computeIfPresent(userId, (uid, sids) -> {
            String[] split = sids.split(",");
            List<String> sessionIds = new ArrayList<>(Arrays.asList(split));
            for (String sid : split) {
                if (sessionId.equals(sid)) {
                    SESSION_POOL.remove(sid);
                    sessionIds.remove(sid);
                }
            }
            return StringUtils.join(sessionIds, ",");
        });
    }

    /**
     * Unregisters before closing, so push stops reaching the session; an IOException from close is
     * only printed.
     */
    public static void removeAndClose(WebSocketSession session) {
        remove(session);
        try {
            session.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getUserId(WebSocketSession session) {
        return WebSocketUtil.getAttrStr(session, "userId");
    }


    public static List<String> push(Set<String> recipients, Consumer<WebSocketSession> consumer) {
        ArrayList<String> recipientsPushed = new ArrayList<>();
        SESSION_USER_IDS.forEach((uid, sessionIds) -> {
            if (recipients.contains(uid)) {
                for (String sid : sessionIds.split(",")) {

                    WebSocketSession session = SESSION_POOL.get(sid);
                    if ( ObjectUtil.isNotNull(session) &&
                            session.isOpen()) {
                        try {
                            consumer.accept(session);
                        } catch (SockJsTransportFailureException e) {
                            logger.error("[PHOENIX-WS] {}-pushToClient failed.", sid);
                        }
                    }
                }
                // A user is reported as pushed whenever they have an entry, even if none of their
                // sessions was open.
                recipientsPushed.add(uid);
            }
        });
        return recipientsPushed;
    }




}
