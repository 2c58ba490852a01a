/*
 * Declares the hooks that read a user's id, username, nickname and tenant from Socket.IO handshake
 * data, record users being added or removed as online, and look up names by user id or the
 * reverse.
 */
package com.dortera.cbpl.tool.websocket.spi;

import com.corundumstudio.socketio.HandshakeData;
import com.dortera.cbpl.tool.websocket.handler.domain.OnlineUser;

public interface OnlineListener {

    String getUserId(HandshakeData handshakeData);

    String getUsername(HandshakeData handshakeData);

    String getNickname(HandshakeData handshakeData);

    String getTenantCode(HandshakeData handshakeData);

    void add(OnlineUser user);

    void remove(OnlineUser user);

    String getUsernameByUserId(Long userId);

    String getNicknameByUserId(Long userId);

    Long getUserIdByUsername(String username);

}
