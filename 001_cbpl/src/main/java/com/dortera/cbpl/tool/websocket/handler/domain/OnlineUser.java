package com.dortera.cbpl.tool.websocket.handler.domain;

import com.corundumstudio.socketio.SocketIOClient;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.UUID;

/**
 * A user (or visitor) connected over socket.io, as handed to the online listeners.
 */
@Data
public class OnlineUser {
    private String tenantCode;
    private String visitorId;
    private UUID sessionId;
    private String uid;
    private String username;
    private String nickname;
    private SocketIOClient session;
    private String ip;
    private LocalDateTime now;
}
