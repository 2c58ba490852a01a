/*
 * Creates the socket.io server as a Spring bean, only when the enabled property is true, and
 * starts and stops it with the context. On connect, each OnlineListener, in Spring's order, gets
 * its own OnlineUser built from the handshake, and the map of these is stored on the client. On
 * disconnect the stored map is read back, and each listener gets a copy with the disconnect time
 * and a session that reports its channel closed. The two handlers share state only through that
 * client attribute.
 */
package com.dortera.cbpl.tool.websocket.config;

import cn.hutool.core.bean.BeanUtil;

import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.dortera.cbpl.tool.websocket.handler.domain.OnlineUser;
import com.dortera.cbpl.tool.websocket.spi.OnlineListener;

import java.lang.reflect.Proxy;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * socket.io 服务（端口 cbpl.tool.ws.socket-io-port）：客户端连接建立和断开时，把在线用户交给每个
 * OnlineListener。访客 ID 取握手参数 visitorId。
 */
@Configuration
@EnableConfigurationProperties(WebSocketProperties.class)
@ConditionalOnProperty(prefix = WebSocketProperties.WX_CONFIG_PREFIX, name = "enabled", havingValue = "true")
public class SocketIOServerConfig {

    private static final Logger logger = LoggerFactory.getLogger(SocketIOServerConfig.class);

    /**
     * 连接上保存的各 OnlineListener 的在线用户
     */
    private static final String ONLINE_USERS = "onlineUsers";

    @Bean(initMethod = "start", destroyMethod = "stop")
    public SocketIOServer socketIOServer(WebSocketProperties properties, ObjectProvider<OnlineListener> onlineListeners) {
        logger.info("[PHOENIX-WS] socket.io server on port {}", properties.getSocketIoPort());
        com.corundumstudio.socketio.Configuration configuration = new com.corundumstudio.socketio.Configuration();
        configuration.setPort(properties.getSocketIoPort());
        SocketIOServer server = new SocketIOServer(configuration);

        server.addConnectListener(client -> {
            // The listeners are looked up on every connect. orderedStream follows the beans'
            // Ordered or @Order ordering, which decides the order in which add is called.
            List<OnlineListener> listeners = onlineListeners.orderedStream().collect(Collectors.toList());
            Map<OnlineListener, OnlineUser> users = listeners.stream()
                    .collect(Collectors.toMap(listener -> listener, listener -> onlineUser(listener, client)));
            // The map is stored before any listener is told, so the disconnect handler can find
            // each listener's user.
            client.set(ONLINE_USERS, users);
            users.forEach(OnlineListener::add);
        });
        server.addDisconnectListener(client -> {
            // The map is null when the connect handler never stored one, for example when building
            // a user threw; then no listener hears of the disconnect.
            Map<OnlineListener, OnlineUser> users = client.get(ONLINE_USERS);
            if (users != null) {
                // a copy stamped with the disconnect time: the connect's user may still be in use
                users.forEach((listener, user) -> listener.remove(copy(user, LocalDateTime.now())));
            }
        });
        // The server is returned unstarted; start and stop run as the bean's init and destroy
        // methods.
        return server;
    }

    private static OnlineUser onlineUser(OnlineListener listener, SocketIOClient client) {
        HandshakeData handshakeData = client.getHandshakeData();
        OnlineUser user = new OnlineUser();
        // Tenant, user id, username and nickname come from each listener's reading of the
        // handshake, so one client may be a different user for each listener; visitorId comes from
        // the URL query.
        user.setTenantCode(listener.getTenantCode(handshakeData));
        user.setVisitorId(handshakeData.getSingleUrlParam("visitorId"));
        user.setSessionId(client.getSessionId());
        user.setUid(listener.getUserId(handshakeData));
        user.setUsername(listener.getUsername(handshakeData));
        user.setNickname(listener.getNickname(handshakeData));
        user.setSession(client);
        // getHostString gives the literal address without a reverse DNS lookup.
        user.setIp(handshakeData.getAddress().getHostString());
        user.setNow(LocalDateTime.now());
        return user;
    }

    /**
     * The copy's session reports its channel closed: a client that sent a socket.io disconnect has
     * left, although its transport may close only after the listeners have read it.
     */
    private static OnlineUser copy(OnlineUser user, LocalDateTime now) {
        // BeanUtil copies properties shallowly, so the copy shares the original session until it
        // is replaced below.
        OnlineUser copy = BeanUtil.copyProperties(user, OnlineUser.class);
        copy.setNow(now);
        SocketIOClient session = user.getSession();
        // The JDK proxy answers isChannelOpen with false and forwards every other call, with its
        // arguments, to the real session.
        copy.setSession((SocketIOClient) Proxy.newProxyInstance(SocketIOClient.class.getClassLoader(), new Class<?>[]{SocketIOClient.class},
                (proxy, method, args) -> "isChannelOpen".equals(method.getName()) ? Boolean.FALSE : method.invoke(session, args)));
        return copy;
    }
}
