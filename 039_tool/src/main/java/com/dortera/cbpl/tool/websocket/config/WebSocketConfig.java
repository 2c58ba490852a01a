/*
 * Registers the notifier as a SockJS WebSocket handler at the configured entry path, limited to
 * the configured allowed origins. The whole configuration is active only when the enabled property
 * under the cbpl.tool.ws prefix is true, and its properties are bound from WebSocketProperties.
 */
package com.dortera.cbpl.tool.websocket.config;

import com.dortera.cbpl.tool.websocket.notifier.WebSocketNotifier;

import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.config.annotation.EnableWebSocket;
import org.springframework.web.socket.config.annotation.WebSocketConfigurer;
import org.springframework.web.socket.config.annotation.WebSocketHandlerRegistry;

@EnableWebSocket
@Configuration
@RequiredArgsConstructor
@EnableConfigurationProperties(WebSocketProperties.class)
@ConditionalOnProperty(prefix = WebSocketProperties.WX_CONFIG_PREFIX, name = "enabled", havingValue = "true")
public class WebSocketConfig implements WebSocketConfigurer {

    private static final Logger logger = LoggerFactory.getLogger(WebSocketConfig.class);

    private final WebSocketProperties webSocketProperties;

    /**
     * Created only when no other WebSocketNotifier bean exists; that one instance holds the
     * session maps that notify reads.
     */
    @Bean
    @ConditionalOnMissingBean
    WebSocketNotifier webSocketPusher() {
        logger.info("[PHOENIX-WS] websocket message pusher");
        return new WebSocketNotifier();
    }

    @Override
    public void registerWebSocketHandlers(WebSocketHandlerRegistry registry) {
        // Entry and allow come from WebSocketProperties; withSockJS adds SockJS fallback
        // transports for clients connecting on that path.
        logger.info("[PHOENIX-WS] websocket message handler: {}", webSocketProperties.getEntry());
        registry.addHandler(webSocketPusher(), webSocketProperties.getEntry())
                .setAllowedOrigins(webSocketProperties.getAllow()).withSockJS();
    }

}
