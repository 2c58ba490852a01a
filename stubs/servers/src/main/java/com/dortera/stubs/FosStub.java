/*
 * Imitates the franchisee service over HTTP, holding all its state in memory, so messages, users
 * and uploaded files last only as long as the process. Three message types and all three /rpc/fos
 * notices answer with an empty body. The fee rules are three fixed entries. The rule query reads
 * nothing of its request: it answers the fixed rules for whatever franchisee codes the saved users
 * carry.
 */
package com.dortera.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in for the franchisee service (Feign name "fos"): messages and notices it is sent are
 * recorded, franchisee users are saved (and updated by id), Excel uploads are stored, and the fee
 * rules it holds are answered for the franchisees that have users.
 */
class FosStub extends JsonHttpStub {

    static final int PORT = 19101;

    private final List<ObjectNode> messages = new ArrayList<>();
    private final Map<Long, ObjectNode> users = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Fee rules per franchisee code: the service's own master data. */
    private final List<Map<String, Object>> feeRules = List.of(
            Map.of("franchiseeCode", "F001", "chargeItems", "ROYALTY", "taxRate", 0.06),
            Map.of("franchiseeCode", "F001", "chargeItems", "PROMOTION", "taxRate", 0.06),
            Map.of("franchiseeCode", "F002", "chargeItems", "ROYALTY", "taxRate", 0.13));

    static void start() throws Exception {
        new FosStub().start(PORT);
    }

    private FosStub() {
        for (String type : List.of("payment", "isAmt", "send", "send/email", "sendSaleError", "sendFin",
                "accountSend", "accountNotWarinng", "accountCreateSuccessSend", "accountDmSend")) {
            boolean noAnswer = List.of("payment", "isAmt", "accountNotWarinng").contains(type);
            route("POST /rpc/message/" + type, request -> {
                ObjectNode message = record(type, request.json());
                return noAnswer ? null : ok(message);
            });
        }
        for (String type : List.of("sendPayMsg", "sendPayNotice", "sendInvRedraftMsg")) {
            route("POST /rpc/fos/" + type, request -> {
                record(type, request.json());
                return null;
            });
        }
        route("POST /rpc/franchisee/user/save", request -> ok(saveUser((ObjectNode) request.json())));
        route("GET /rpc/fos/franchiseeRuleByUserId", request -> feeRulesOfUsers());
        route("POST /rpc/fos/fsm/uploadExcel", this::upload);
    }

    /** Records one message; the answer tells how many this franchisee has been sent so far. */
    private synchronized ObjectNode record(String type, JsonNode body) {
        ObjectNode message = JSON.createObjectNode();
        message.put("msgId", messages.size() + 1).put("type", type);
        // franchisee code: "farnchiseeCode" (sic) in the message DTOs, "franchiseeCode" elsewhere
        String code = body.hasNonNull("franchiseeCode") ? body.get("franchiseeCode").asText()
                : body.hasNonNull("farnchiseeCode") ? body.get("farnchiseeCode").asText() : null;
        message.put("franchiseeCode", code);
        message.set("body", body);
        messages.add(message);
        long count = messages.stream().filter(row -> code != null && code.equals(row.get("franchiseeCode").asText(null))).count();
        ObjectNode answer = message.deepCopy();
        answer.remove("body");
        return answer.put("count", count);
    }

    private synchronized ObjectNode saveUser(ObjectNode user) {
        if (!user.hasNonNull("username") || user.get("username").asText().isBlank()) {
            throw new Fail(400, "登录账号不能为空");
        }
        long id = user.hasNonNull("id") ? user.get("id").asLong() : users.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        if (user.hasNonNull("id") && !users.containsKey(id)) {
            throw new Fail(404, "用户不存在: " + id);
        }
        ObjectNode saved = users.getOrDefault(id, JSON.createObjectNode());
        saved.setAll(user);
        saved.put("id", id);
        users.put(id, saved);
        return saved;
    }

    private synchronized List<Map<String, Object>> feeRulesOfUsers() {
        Set<String> codes = users.values().stream().filter(row -> row.hasNonNull("franchiseeCode"))
                .map(row -> row.get("franchiseeCode").asText()).collect(Collectors.toSet());
        return feeRules.stream().filter(rule -> codes.contains((String) rule.get("franchiseeCode"))).toList();
    }

    /** Stores the multipart part "file"; answers its file code, name and size. */
    private synchronized ObjectNode upload(Request request) {
        String type = request.contentType() == null ? "" : request.contentType();
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) {
            throw new Fail(415, "multipart/form-data required");
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        String body = new String(request.body(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            int nameAt = headers.indexOf("filename=\"");
            String fileName = nameAt < 0 ? "" : new String(headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10))
                    .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String fileCode = "FSM" + (files.size() + 1);
            files.put(fileCode, content.getBytes(StandardCharsets.ISO_8859_1));
            ObjectNode data = JSON.createObjectNode();
            data.put("fileCode", fileCode).put("fileName", fileName).put("size", files.get(fileCode).length);
            return ok(data);
        }
        throw new Fail(400, "part 'file' missing");
    }
}
