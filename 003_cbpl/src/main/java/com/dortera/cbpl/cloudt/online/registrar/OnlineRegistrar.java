/*
 * Implements the socket.io online listener. It reads the user id, names and tenant from the
 * handshake URL parameters and hands connect and disconnect events to OnlineService. Guests get
 * the fixed WebSocketInstant values. Real users' names come from SysUserRpcService, looked up as a
 * bean on every call, so each name lookup is one remote call.
 */
package com.dortera.cbpl.cloudt.online.registrar;

import cn.hutool.core.util.StrUtil;

import com.corundumstudio.socketio.HandshakeData;
import com.dortera.cbpl.online.service.OnlineService;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;
import com.dortera.cbpl.tool.websocket.constant.WebSocketInstant;
import com.dortera.cbpl.tool.websocket.handler.domain.OnlineUser;
import com.dortera.cbpl.tool.websocket.spi.OnlineListener;
import com.elitescloud.cloudt.system.provider.SysUserRpcService;
import com.elitescloud.cloudt.system.vo.SysUserDTO;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

/**
 * 在线用户登记：socket.io 连接建立和断开时记入在线统计。握手参数 userId、tenantCode 指明用户及其租户，
 * 没有 userId 时为游客；用户名和昵称取自平台的用户服务。
 */
@Slf4j
@RequiredArgsConstructor
public class OnlineRegistrar implements OnlineListener {

    private final OnlineService onlineService;

    @Override
    public String getUserId(HandshakeData handshakeData) {
        // A missing or blank userId, such as "" or "  ", falls back to the guest id.
        return StrUtil.blankToDefault(handshakeData.getSingleUrlParam("userId"), WebSocketInstant.GUEST_USER_ID);
    }

    @Override
    public String getUsername(HandshakeData handshakeData) {
        String userId = handshakeData.getSingleUrlParam("userId");
        // A userId that is not all digits makes Long.valueOf throw NumberFormatException, so the
        // parameter must be numeric.
        return StrUtil.isBlank(userId) ? WebSocketInstant.GUEST_USERNAME : getUsernameByUserId(Long.valueOf(userId));
    }

    @Override
    public String getNickname(HandshakeData handshakeData) {
        String userId = handshakeData.getSingleUrlParam("userId");
        return StrUtil.isBlank(userId) ? WebSocketInstant.GUEST_NICKNAME : getNicknameByUserId(Long.valueOf(userId));
    }

    @Override
    public String getTenantCode(HandshakeData handshakeData) {
        String userId = handshakeData.getSingleUrlParam("userId");
        // For a known user the tenantCode parameter is returned as it is and may be null; guests
        // always get the guest tenant code.
        return StrUtil.isBlank(userId) ? WebSocketInstant.GUEST_TENANT_CODE : handshakeData.getSingleUrlParam("tenantCode");
    }

    @Override
    public void add(OnlineUser user) {
        log.info("[ONLINE] connected: {} of u-{}", user.getSessionId(), user.getUid());
        // Connect and disconnect call the same record method with the user as given.
        onlineService.record(user);
    }

    @Override
    public void remove(OnlineUser user) {
        log.info("[ONLINE] disconnected: {} of u-{}", user.getSessionId(), user.getUid());
        onlineService.record(user);
    }

    @Override
    public String getUsernameByUserId(Long userId) {
        SysUserDTO user = user(userId);
        // A lookup that finds no user yields null instead of a name.
        return user == null ? null : user.getUsername();
    }

    @Override
    public String getNicknameByUserId(Long userId) {
        SysUserDTO user = user(userId);
        return user == null ? null : user.getNickname();
    }

    /**
     * The platform's user service answers users by id only, so a user name is not resolved.
     */
    @Override
    public Long getUserIdByUsername(String username) {
        return null;
    }

    private SysUserDTO user(Long userId) {
        // The bean is fetched on each call rather than injected, and the user id is sent as a
        // string.
        return SpringUtils.getBean(SysUserRpcService.class).getUserById(String.valueOf(userId)).getData();
    }
}
