/*
 * Subclasses register routes with route() and then call start(). serve tries the exact "METHOD
 * path" key first. Failing that, it takes the first route, in insertion order, that ends in "/"
 * and that the key extends, and URL-decodes the rest of the path into pathVar. A Fail becomes a
 * reply with its own status, any other exception becomes 500, and a null answer sends an empty
 * body. The route map is read by the server threads without locking, so routes are registered
 * before start.
 */
package com.dortera.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Base of the HTTP stand-ins of remote services: a JDK HTTP server on 127.0.0.1 that routes
 * "METHOD /path" (or a "METHOD /prefix/" with the rest of the path as variable) to a handler and
 * writes its answer as JSON. A handler throws {@link Fail} for an error reply.
 */
abstract class JsonHttpStub {

    static final ObjectMapper JSON = new ObjectMapper();

    private final Map<String, Handler> routes = new LinkedHashMap<>();

    interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One request: path variable (prefix routes), query parameters, raw body. */
    record Request(String pathVar, Map<String, String> query, byte[] body, String contentType) {

        JsonNode json() throws IOException {
            return body.length == 0 ? JSON.createObjectNode() : JSON.readTree(body);
        }

        String text(String field) throws IOException {
            JsonNode node = json().get(field);
            return node == null || node.isNull() ? null : node.asText();
        }
    }

    /** An error reply: HTTP status and an ApiResult-shaped body with success=false. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    void route(String methodAndPath, Handler handler) {
        routes.put(methodAndPath, handler);
    }

    /** The envelope of the remote services' answers. */
    static ObjectNode ok(Object data) {
        ObjectNode result = JSON.createObjectNode();
        result.put("code", 200).put("msg", "操作成功").put("success", true);
        result.set("data", JSON.valueToTree(data));
        return result;
    }

    void start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
        System.out.println(getClass().getSimpleName() + " on 127.0.0.1:" + port);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        Handler handler = routes.get(key);
        String pathVar = null;
        if (handler == null) {
            for (Map.Entry<String, Handler> entry : routes.entrySet()) {
                if (entry.getKey().endsWith("/") && key.startsWith(entry.getKey()) && key.length() > entry.getKey().length()) {
                    handler = entry.getValue();
                    pathVar = URLDecoder.decode(key.substring(entry.getKey().length()), StandardCharsets.UTF_8);
                    break;
                }
            }
        }
        int status = 200;
        Object answer;
        try {
            if (handler == null) {
                throw new Fail(404, "no such path: " + key);
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            answer = handler.handle(new Request(pathVar, query(exchange.getRequestURI().getRawQuery()), body,
                    exchange.getRequestHeaders().getFirst("Content-Type")));
        } catch (Fail fail) {
            status = fail.status;
            ObjectNode result = JSON.createObjectNode();
            answer = result.put("code", fail.status).put("msg", fail.getMessage()).put("success", false);
        } catch (Exception e) {
            status = 500;
            ObjectNode result = JSON.createObjectNode();
            answer = result.put("code", 500).put("msg", String.valueOf(e)).put("success", false);
        }
        byte[] out = answer == null ? new byte[0] : JSON.writeValueAsBytes(answer);
        if (out.length > 0) {
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
