/*
 * Binds WebSocket settings under cbpl.tool.ws: the enabled switch, handler path and allowed
 * origins used by WebSocketConfig.
 */
package com.dortera.cbpl.tool.websocket.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = WebSocketProperties.WX_CONFIG_PREFIX)
public class WebSocketProperties {

    public static final String WX_CONFIG_PREFIX = "cbpl.tool.ws";

    private boolean enabled;

    private String entry;

    private String[] allow;

    /**
     * socket.io 服务端口（在线用户）
     */
    private int socketIoPort;

}
