package com.dortera.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat-bot webhook the failure alerts are posted to (robot markdown messages:
 * {"msgtype":"markdown","markdown":{"title","text"}}). It records each message it accepts and
 * answers errcode 0; a message without msgtype, or a markdown one without title or text, is refused
 * with a non-zero errcode. GET /robot/received lists the recorded messages, oldest first.
 */
class BotWebhookStub extends JsonHttpStub {

    static final int PORT = 19104;

    private final List<JsonNode> received = new ArrayList<>();

    static void start() throws Exception {
        new BotWebhookStub().start(PORT);
    }

    private BotWebhookStub() {
        route("POST /robot/send", request -> accept(request.json()));
        route("GET /robot/received", request -> received());
    }

    private synchronized ObjectNode accept(JsonNode message) {
        String type = message.path("msgtype").asText("");
        JsonNode content = message.path(type);
        if (type.isEmpty() || content.isMissingNode()) {
            return answer(40008, "missing msgtype or its content");
        }
        if ("markdown".equals(type) && (content.path("title").asText("").isBlank() || content.path("text").asText("").isBlank())) {
            return answer(40035, "markdown needs title and text");
        }
        received.add(message);
        return answer(0, "ok");
    }

    private synchronized List<JsonNode> received() {
        return new ArrayList<>(received);
    }

    private static ObjectNode answer(int code, String message) {
        return JSON.createObjectNode().put("errcode", code).put("errmsg", message);
    }
}
