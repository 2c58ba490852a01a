package com.dortera.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the b2b service (Feign name "cbpl-b2b"): answers the mall extension of a logged-in
 * user from the customers it holds, bound to user ids.
 */
class B2bStub extends JsonHttpStub {

    static final int PORT = 19103;

    /** userId, custId, custCode, custName, mobile, currCode */
    private final List<Object[]> customers = List.of(
            new Object[]{1L, 5001L, "CUST01", "示例门店甲", "13800000001", "CNY"},
            new Object[]{2L, 5002L, "CUST02", "示例门店乙", "13800000002", "CNY"});

    static void start() throws Exception {
        new B2bStub().start(PORT);
    }

    private B2bStub() {
        route("POST /rpc/b2b-svr/extend/current/user", request -> {
            JsonNode user = request.json();
            if (!user.hasNonNull("id")) {
                throw new Fail(400, "用户ID不能为空");
            }
            ObjectNode mallUser = JSON.createObjectNode();
            customers.stream().filter(cust -> cust[0].equals(user.get("id").asLong())).findFirst().ifPresent(cust ->
                    mallUser.set("custContent", JSON.valueToTree(Map.of("custId", cust[1], "custCode", cust[2],
                            "custName", cust[3], "mobile", cust[4], "currCode", cust[5]))));
            return mallUser;
        });
    }
}
