/*
 * Imitates the terminal payment API, with vendors, terminals and orders held in memory and every
 * request handled under one lock. Unlike the live service, no order is ever paid: pay leaves it
 * IN_PROG and CREATED, query keeps answering it that way, refund refuses every order it finds, and
 * cancel or revoke closes every order it finds. Vendor credentials come from POST /portal/vendor,
 * which asks for no signature.
 */
package com.dortera.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Shouqianba (收钱吧) terminal API, called by the program's shoupay client.
 * Every request is JSON, signed in the header "Authorization: sn md5(body + key)": activation with
 * a vendor's serial and key, everything else with a terminal's. Vendors are issued by
 * POST /portal/vendor (the developer portal's part); /terminal/activate issues a terminal and its
 * key for an activation code, /terminal/checkin replaces the key; /upay/v2/pay records an order
 * that stays unpaid (nothing here pays one), query answers it, cancel/revoke close it, refund
 * refuses it while unpaid. Answers: {result_code, error_code, error_message, biz_response}.
 */
class ShouqianbaStub {

    static final int PORT = 19107;

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** An answer of a request refused before its business: result_code 400. */
    private static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private record Vendor(String sn, String key, String appId) {
    }

    private static final class Terminal {
        final String sn;
        final String deviceId;
        final String code;
        final Vendor vendor;
        String key;

        Terminal(String sn, String key, String deviceId, String code, Vendor vendor) {
            this.sn = sn;
            this.key = key;
            this.deviceId = deviceId;
            this.code = code;
            this.vendor = vendor;
        }
    }

    private final Map<String, Vendor> vendors = new HashMap<>();
    private final Map<String, Terminal> terminals = new HashMap<>();
    private final Map<String, String> activationCodes = new HashMap<>();
    /** Orders by sn; the client_sn of each is unique per terminal. */
    private final Map<String, ObjectNode> orders = new LinkedHashMap<>();
    private long serial = System.currentTimeMillis() % 1_000_000L;

    static void start() throws Exception {
        new ShouqianbaStub().start(PORT);
    }

    private void start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
        System.out.println(getClass().getSimpleName() + " on 127.0.0.1:" + port);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        ObjectNode answer = JSON.createObjectNode();
        int status = 200;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new Refused("METHOD_NOT_ALLOWED", "only POST");
            }
            String bodyText = new String(body, StandardCharsets.UTF_8);
            JsonNode request = bodyText.isBlank() ? JSON.createObjectNode() : JSON.readTree(bodyText);
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            ObjectNode biz;
            synchronized (this) {
                biz = switch (path) {
                    case "/portal/vendor" -> issueVendor();
                    case "/terminal/activate" -> activate(signedByVendor(authorization, bodyText), request);
                    case "/terminal/checkin" -> checkin(signedByTerminal(authorization, bodyText, request), request);
                    case "/upay/v2/pay" -> pay(signedByTerminal(authorization, bodyText, request), request);
                    case "/upay/v2/query" -> query(signedByTerminal(authorization, bodyText, request), request);
                    case "/upay/v2/refund" -> refund(signedByTerminal(authorization, bodyText, request), request);
                    case "/upay/v2/cancel", "/upay/v2/revoke" -> cancel(signedByTerminal(authorization, bodyText, request), request);
                    default -> {
                        status = 404;
                        throw new Refused("NOT_FOUND", "no such path: " + path);
                    }
                };
            }
            answer.put("result_code", "200");
            answer.set("biz_response", biz);
        } catch (Refused refused) {
            answer.put("result_code", "400").put("error_code", refused.code).put("error_message", refused.getMessage());
        } catch (IOException e) {
            answer.put("result_code", "400").put("error_code", "INVALID_PARAMS").put("error_message", "body is not JSON: " + e.getMessage());
        }
        byte[] out = JSON.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- signatures ----

    private Vendor signedByVendor(String authorization, String body) {
        String[] sign = authorization(authorization);
        Vendor vendor = vendors.get(sign[0]);
        if (vendor == null) {
            throw new Refused("ILLEGAL_SIGN", "unknown vendor_sn " + sign[0]);
        }
        verify(sign[1], body, vendor.key());
        return vendor;
    }

    private Terminal signedByTerminal(String authorization, String body, JsonNode request) {
        String[] sign = authorization(authorization);
        Terminal terminal = terminals.get(sign[0]);
        if (terminal == null) {
            throw new Refused("ILLEGAL_SIGN", "unknown terminal_sn " + sign[0]);
        }
        verify(sign[1], body, terminal.key);
        if (!terminal.sn.equals(text(request, "terminal_sn"))) {
            throw new Refused("INVALID_PARAMS", "terminal_sn of the body is not the signing terminal");
        }
        return terminal;
    }

    private static String[] authorization(String authorization) {
        String[] parts = authorization == null ? new String[0] : authorization.trim().split("\\s+");
        if (parts.length != 2) {
            throw new Refused("ILLEGAL_SIGN", "Authorization must be \"sn sign\"");
        }
        return parts;
    }

    private static void verify(String sign, String body, String key) {
        if (!md5(body + key).equalsIgnoreCase(sign)) {
            throw new Refused("ILLEGAL_SIGN", "签名错误");
        }
    }

    // ---- portal and terminals ----

    private ObjectNode issueVendor() {
        Vendor vendor = new Vendor("9" + next(7), randomKey(), "2" + next(8));
        vendors.put(vendor.sn(), vendor);
        return JSON.createObjectNode().put("vendor_sn", vendor.sn()).put("vendor_key", vendor.key()).put("app_id", vendor.appId());
    }

    private ObjectNode activate(Vendor vendor, JsonNode request) {
        String code = required(request, "code");
        String deviceId = required(request, "device_id");
        if (!vendor.appId().equals(text(request, "app_id"))) {
            throw new Refused("INVALID_PARAMS", "app_id " + text(request, "app_id") + " is not an app of vendor " + vendor.sn());
        }
        if (activationCodes.containsKey(code)) {
            throw new Refused("INVALID_TERMINAL_CODE", "activation code " + code + " is used by terminal " + activationCodes.get(code));
        }
        Terminal terminal = new Terminal("1" + next(11), randomKey(), deviceId, code, vendor);
        terminals.put(terminal.sn, terminal);
        activationCodes.put(code, terminal.sn);
        return terminalAnswer(terminal);
    }

    private ObjectNode checkin(Terminal terminal, JsonNode request) {
        if (!terminal.deviceId.equals(text(request, "device_id"))) {
            throw new Refused("INVALID_PARAMS", "device_id " + text(request, "device_id") + " is not the device of terminal " + terminal.sn);
        }
        terminal.key = randomKey();
        return terminalAnswer(terminal);
    }

    private static ObjectNode terminalAnswer(Terminal terminal) {
        return JSON.createObjectNode()
                .put("terminal_sn", terminal.sn)
                .put("terminal_key", terminal.key)
                .put("merchant_sn", "M" + terminal.vendor.sn())
                .put("merchant_name", "商户" + terminal.vendor.sn())
                .put("store_sn", "S" + terminal.code)
                .put("store_name", "门店" + terminal.code);
    }

    // ---- orders ----

    private ObjectNode pay(Terminal terminal, JsonNode request) {
        String clientSn = required(request, "client_sn");
        required(request, "dynamic_id");
        required(request, "subject");
        required(request, "operator");
        long amount = amount(request, "total_amount");
        if (findByClientSn(terminal, clientSn) != null) {
            return bizFail("PAY_FAIL", "CLIENT_SN_CONFLICT", "client_sn " + clientSn + " is used by another order");
        }
        ObjectNode order = JSON.createObjectNode()
                .put("terminal_sn", terminal.sn)
                .put("sn", "78" + next(14))
                .put("client_sn", clientSn)
                .put("status", "IN_PROG")
                .put("order_status", "CREATED")
                .put("payway", text(request, "payway"))
                .put("total_amount", String.valueOf(amount))
                .put("net_amount", String.valueOf(amount))
                .put("subject", text(request, "subject"))
                .put("operator", text(request, "operator"));
        if (request.hasNonNull("reflect")) {
            order.put("reflect", request.get("reflect").isTextual() ? request.get("reflect").asText() : request.get("reflect").toString());
        }
        orders.put(order.get("sn").asText(), order);
        // the payer has not paid: the order waits, as long as nobody pays it
        return bizAnswer("PAY_IN_PROGRESS", order);
    }

    private ObjectNode query(Terminal terminal, JsonNode request) {
        ObjectNode order = order(terminal, request);
        return order == null ? bizFail("FAIL", "UPAY_ORDER_NOT_EXISTS", "订单不存在") : bizAnswer("SUCCESS", order);
    }

    private ObjectNode refund(Terminal terminal, JsonNode request) {
        required(request, "refund_request_no");
        required(request, "operator");
        amount(request, "refund_amount");
        ObjectNode order = order(terminal, request);
        if (order == null) {
            return bizFail("REFUND_FAIL", "UPAY_ORDER_NOT_EXISTS", "订单不存在");
        }
        // only a paid order can be refunded, and no order is paid here
        return bizFail("REFUND_FAIL", "UPAY_REFUND_ORDER_NOT_PAID", "订单状态为" + order.get("order_status").asText() + "，不能退款");
    }

    private ObjectNode cancel(Terminal terminal, JsonNode request) {
        ObjectNode order = order(terminal, request);
        if (order == null) {
            return bizFail("CANCEL_FAIL", "UPAY_ORDER_NOT_EXISTS", "订单不存在");
        }
        order.put("status", "SUCCESS").put("order_status", "CANCELED").put("net_amount", "0");
        return bizAnswer("CANCEL_SUCCESS", order);
    }

    /** The terminal's order named by sn or else by client_sn, or null. */
    private ObjectNode order(Terminal terminal, JsonNode request) {
        String sn = text(request, "sn");
        if (sn != null) {
            ObjectNode order = orders.get(sn);
            return order != null && terminal.sn.equals(order.get("terminal_sn").asText()) ? order : null;
        }
        String clientSn = text(request, "client_sn");
        if (clientSn == null) {
            throw new Refused("INVALID_PARAMS", "sn or client_sn is required");
        }
        return findByClientSn(terminal, clientSn);
    }

    private ObjectNode findByClientSn(Terminal terminal, String clientSn) {
        return orders.values().stream()
                .filter(o -> terminal.sn.equals(o.get("terminal_sn").asText()) && clientSn.equals(o.get("client_sn").asText()))
                .findFirst().orElse(null);
    }

    private static ObjectNode bizAnswer(String resultCode, ObjectNode order) {
        ObjectNode biz = JSON.createObjectNode().put("result_code", resultCode);
        biz.set("data", order.deepCopy());
        return biz;
    }

    private static ObjectNode bizFail(String resultCode, String errorCode, String message) {
        return JSON.createObjectNode().put("result_code", resultCode).put("error_code", errorCode).put("error_message", message);
    }

    // ---- helpers ----

    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }

    private static String required(JsonNode node, String field) {
        String value = text(node, field);
        if (value == null || value.isBlank()) {
            throw new Refused("INVALID_PARAMS", field + " is required");
        }
        return value;
    }

    private static long amount(JsonNode node, String field) {
        String value = required(node, field);
        try {
            long amount = Long.parseLong(value);
            if (amount > 0) {
                return amount;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new Refused("INVALID_PARAMS", field + " must be a positive whole number of fen: " + value);
    }

    private String next(int digits) {
        serial++;
        String text = String.valueOf(serial);
        return "0".repeat(Math.max(0, digits - text.length())) + text;
    }

    private static String randomKey() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return String.format("%032x", new BigInteger(1, bytes));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
