/*
 * A loopback HTTP server with a pool of four threads, all sharing one stub instance. serve
 * dispatches by method and path: POST /accounts opens an account without authentication, while
 * /records/<collection> first resolves the caller through user() from the Basic header and then
 * hands off to save or find. Any other path gets 404, any other method 405, and any exception 500.
 * Every reply goes through result(). Accounts and records live in concurrent maps, keyed first by
 * username and then by collection. The ids counter is shared by all users, so record ids are
 * unique across the whole stub.
 */
package com.dortera.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for a downstream platform the infinity router client calls (port 19108), with HTTP
 * Basic authentication against the accounts it holds:
 * {@code POST /accounts} (no authentication; JSON username, password) opens an account;
 * {@code POST /records/<collection>} stores the JSON object or array of objects of its body under
 * the caller's account, each with a new id, and answers them;
 * {@code GET /records/<collection>} answers the caller's records of that collection whose fields
 * equal the query parameters. Answers are {@code {"code":"S"|"E","msg":...,"data":[...]}}:
 * "E" for a collection the account never wrote or a body that is no object or array; a missing or
 * wrong Basic header is refused with HTTP 401.
 */
class DownstreamPlatformStub {

    static final int PORT = 19108;

    /** username -> password */
    private final Map<String, String> accounts = new ConcurrentHashMap<>();

    /** username -> collection -> records */
    private final Map<String, Map<String, List<ObjectNode>>> records = new ConcurrentHashMap<>();

    private final AtomicLong ids = new AtomicLong();

    static void start() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        DownstreamPlatformStub stub = new DownstreamPlatformStub();
        server.createContext("/", stub::serve);
        server.start();
        System.out.println("DownstreamPlatformStub on 127.0.0.1:" + PORT);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        ObjectNode answer;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ("POST".equals(method) && "/accounts".equals(path)) {
                answer = openAccount(body);
            } else if (path.startsWith("/records/") && path.length() > "/records/".length()) {
                String collection = URLDecoder.decode(path.substring("/records/".length()), StandardCharsets.UTF_8);
                String user = user(exchange.getRequestHeaders().getFirst("Authorization"));
                if (user == null) {
                    status = 401;
                    answer = result("E", "unauthorized", null);
                } else if ("POST".equals(method)) {
                    answer = save(user, collection, body);
                } else if ("GET".equals(method)) {
                    answer = find(user, collection, JsonHttpStub.query(exchange.getRequestURI().getRawQuery()));
                } else {
                    status = 405;
                    answer = result("E", "only GET and POST", null);
                }
            } else {
                status = 404;
                answer = result("E", "no such path: " + method + " " + path, null);
            }
        } catch (Exception e) {
            status = 500;
            answer = result("E", String.valueOf(e), null);
        }
        byte[] out = JsonHttpStub.JSON.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private ObjectNode openAccount(byte[] body) throws IOException {
        JsonNode account = body.length == 0 ? JsonHttpStub.JSON.createObjectNode() : JsonHttpStub.JSON.readTree(body);
        String username = account.path("username").asText("");
        String password = account.path("password").asText("");
        if (username.isBlank() || password.isBlank()) {
            return result("E", "username and password required", null);
        }
        String held = accounts.putIfAbsent(username, password);
        if (held != null && !held.equals(password)) {
            return result("E", "account exists: " + username, null);
        }
        return result("S", "ok", List.of(JsonHttpStub.JSON.createObjectNode().put("username", username)));
    }

    /** The account whose "Basic base64(username:password)" equals the header, else null. */
    private String user(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = decoded.indexOf(':');
        if (colon < 0) {
            return null;
        }
        String username = decoded.substring(0, colon);
        return decoded.substring(colon + 1).equals(accounts.get(username)) ? username : null;
    }

    private ObjectNode save(String user, String collection, byte[] body) throws IOException {
        JsonNode json = body.length == 0 ? null : JsonHttpStub.JSON.readTree(body);
        List<JsonNode> items = new ArrayList<>();
        if (json != null && json.isObject()) {
            items.add(json);
        } else if (json != null && json.isArray()) {
            json.forEach(items::add);
        }
        if (items.isEmpty() || items.stream().anyMatch(item -> !item.isObject())) {
            return result("E", "body must be an object or an array of objects", null);
        }
        List<ObjectNode> saved = new ArrayList<>();
        for (JsonNode item : items) {
            ObjectNode record = ((ObjectNode) item).deepCopy();
            record.put("id", ids.incrementAndGet());
            saved.add(record);
        }
        records.computeIfAbsent(user, u -> new ConcurrentHashMap<>())
                .computeIfAbsent(collection, c -> new CopyOnWriteArrayList<>())
                .addAll(saved);
        return result("S", "saved " + saved.size(), saved);
    }

    private ObjectNode find(String user, String collection, Map<String, String> query) {
        List<ObjectNode> held = records.getOrDefault(user, Map.of()).get(collection);
        if (held == null) {
            return result("E", "no such collection: " + collection, null);
        }
        List<ObjectNode> found = held.stream()
                .filter(record -> query.entrySet().stream()
                        .allMatch(q -> record.has(q.getKey()) && record.get(q.getKey()).asText().equals(q.getValue())))
                .toList();
        return result("S", "found " + found.size(), found);
    }

    private static ObjectNode result(String code, String msg, List<? extends JsonNode> data) {
        ObjectNode result = JsonHttpStub.JSON.createObjectNode();
        result.put("code", code).put("msg", msg);
        if (data != null) {
            ArrayNode array = result.putArray("data");
            data.forEach(array::add);
        }
        return result;
    }
}
