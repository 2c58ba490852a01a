package com.dortera.stubs;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the ICBC QR pay gateway ("工银聚", called by the program's icbc QRCodeService):
 * GET /pay/qrcode records an order from its query and answers the address of its QR code;
 * GET /pay/qrcode/result answers whether the order is paid. Like every payment stand-in it keeps
 * its orders unpaid: nothing here pays one.
 */
class IcbcGatewayStub extends JsonHttpStub {

    static final int PORT = 19106;

    /** Orders by order_id: the query parameters they were created with. */
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();

    static void start() throws Exception {
        new IcbcGatewayStub().start(PORT);
    }

    private IcbcGatewayStub() {
        route("GET /pay/qrcode", request -> qrcode(request.query()));
        route("GET /pay/qrcode/result", request -> result(request.query().get("order_id")));
        route("GET /pay/qr/", request -> order(request.pathVar()));
    }

    private synchronized ObjectNode qrcode(Map<String, String> query) {
        String orderId = query.get("order_id");
        if (blank(orderId) || blank(query.get("user_id"))) {
            return failed("order_id and user_id are required");
        }
        long amount;
        try {
            amount = Long.parseLong(query.get("order_amount"));
        } catch (NumberFormatException e) {
            return failed("order_amount must be a whole number of fen: " + query.get("order_amount"));
        }
        if (amount <= 0) {
            return failed("order_amount must be positive: " + amount);
        }
        Map<String, String> existing = orders.get(orderId);
        if (existing != null && !existing.get("order_amount").equals(query.get("order_amount"))) {
            return failed("order " + orderId + " exists with amount " + existing.get("order_amount"));
        }
        orders.put(orderId, new LinkedHashMap<>(query));
        ObjectNode answer = JSON.createObjectNode().put("success", true);
        answer.putObject("data").put("qrcode",
                "http://127.0.0.1:" + PORT + "/pay/qr/" + URLEncoder.encode(orderId, StandardCharsets.UTF_8));
        return answer;
    }

    /** success only for a paid order; the orders here are never paid. */
    private synchronized ObjectNode result(String orderId) {
        Map<String, String> order = orders.get(orderId);
        if (order == null) {
            return failed("no such order: " + orderId);
        }
        ObjectNode answer = JSON.createObjectNode().put("success", false).put("message", "order not paid");
        answer.putObject("data").put("order_id", orderId).put("pay_status", "UNPAID");
        return answer;
    }

    /** What the QR code's address shows: the order to pay. */
    private synchronized ObjectNode order(String orderId) {
        Map<String, String> order = orders.get(orderId);
        if (order == null) {
            throw new Fail(404, "no such order: " + orderId);
        }
        ObjectNode answer = JSON.valueToTree(order);
        return answer.put("pay_status", "UNPAID");
    }

    private static ObjectNode failed(String message) {
        return JSON.createObjectNode().put("success", false).put("message", message);
    }

    private static boolean blank(String value) {
        return value == null || value.isBlank();
    }
}
