/*
 * Connects plain WebSocket clients to the notifier endpoint on the server's random port. It checks
 * that WebSocketNotifier.notify sends the payload as JSON to every open session of each user in
 * tos and to no one else. Each Client queues the text messages it receives so assertions can poll
 * with timeouts. The sleeps after connecting and after closing give the server time to register or
 * drop sessions before a notify.
 */
package com.dortera.cbpl.tool;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.tool.websocket.domain.NotifierPayload;
import com.dortera.cbpl.tool.websocket.notifier.WebSocketNotifier;

import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.handler.TextWebSocketHandler;

import static org.assertj.core.api.Assertions.assertThat;

class WebSocketNotifierTest extends ToolTestBase {

    @LocalServerPort
    private int port;

    @Value("${cbpl.tool.ws.entry}")
    private String entry;

    @Autowired
    private WebSocketNotifier notifier;

    /**
     * Fields are serialized in declaration order, giving {"tos":[...],"content":"hello"} as
     * asserted below.
     */
    @Data
    @AllArgsConstructor
    static class Notice implements NotifierPayload {
        private Set<String> tos;
        private Object content;
    }

    /**
     * A client session of one user, with the messages it received.
     */
    private class Client extends TextWebSocketHandler {
        /**
         * A blocking queue is used because messages arrive on the client's I/O thread while the
         * test thread polls.
         */
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        final WebSocketSession session;

        Client(String userId) throws Exception {
            // the raw WebSocket transport of the SockJS endpoint
            String url = "ws://127.0.0.1:" + port + entry + "/websocket?userId=" + userId;
            // The handshake waits up to 10 s, and the constructor throws if the connection is not
            // established.
            session = new StandardWebSocketClient().doHandshake(this, url).get(10, TimeUnit.SECONDS);
        }

        @Override
        protected void handleTextMessage(WebSocketSession session, TextMessage message) {
            received.add(message.getPayload());
        }
    }

    @Test
    void eachOpenSessionOfARecipientReceivesThePayloadAsJson() throws Exception {
        String user = IdUtil.fastSimpleUUID();
        String other = IdUtil.fastSimpleUUID();
        // Two sessions for the same user show that every open session of a recipient gets the
        // message, not just one of them.
        Client first = new Client(user);
        Client second = new Client(user);
        Client bystander = new Client(other);
        Thread.sleep(300);

        notifier.notify(new Notice(Set.of(user), "hello"));

        assertThat(first.received.poll(5, TimeUnit.SECONDS)).isEqualTo("{\"tos\":[\"" + user + "\"],\"content\":\"hello\"}");
        assertThat(second.received.poll(5, TimeUnit.SECONDS)).contains("hello");
        // The bystander is polled for only 300 ms, and nothing arriving in that window counts as
        // not delivered.
        assertThat(bystander.received.poll(300, TimeUnit.MILLISECONDS)).isNull();

        first.session.close();
        Thread.sleep(300);
        // With the first session closed, the second notify targets both users. Only the remaining
        // open sessions should receive it.
        notifier.notify(new Notice(Set.of(user, other), "again"));

        assertThat(second.received.poll(5, TimeUnit.SECONDS)).contains("again");
        assertThat(bystander.received.poll(5, TimeUnit.SECONDS)).contains("again");
        // first's queue was already drained by the poll above, so empty here means the closed
        // session got nothing new.
        assertThat(first.received).isEmpty();
        second.session.close();
        bystander.session.close();
    }
}
