/*
 * Exercises the security-key endpoints end to end: create, detail, update, save, status switch,
 * paged list, query and both kinds of delete. call sends an optional JSON body, requires HTTP 200
 * and body code 200, and returns the data node, so each step reads its result directly. Every key
 * gets freshly generated RSA keys and a platform code unique to the test, so list and query
 * results hold only that test's rows.
 */
package com.dortera.cbpl.infinity;

import cn.hutool.crypto.asymmetric.RSA;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The security-key endpoints on sys_infinity_security_storage.
 */
@SpringBootTest
@AutoConfigureMockMvc
class InfinitySecurityControllerTest {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private ObjectMapper objectMapper;

    /**
     * A null body sends neither content nor a content type, which suits the GET and PATCH calls.
     */
    private JsonNode call(MockHttpServletRequestBuilder request, Object body) throws Exception {
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(objectMapper.writeValueAsString(body));
        }
        String text = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8);
        JsonNode result = objectMapper.readTree(text);
        assertThat(result.get("code").asInt()).isEqualTo(200);
        // Returns only data, which for create, update and save is the row id.
        return result.get("data");
    }

    /**
     * A new local RSA pair, a server public key taken from a second pair and a random secret, all
     * as Base64 or plain text.
     */
    private ObjectNode key(String platformCode) {
        RSA rsa = new RSA();
        ObjectNode key = objectMapper.createObjectNode();
        key.put("platformCode", platformCode).put("folderId", 7).put("apiCode", "token")
                .put("localPublicKey", rsa.getPublicKeyBase64()).put("localPrivateKey", rsa.getPrivateKeyBase64())
                .put("serverPublicKey", new RSA().getPublicKeyBase64()).put("serverSecret", UUID.randomUUID().toString());
        return key;
    }

    @Test
    void keySavedThroughTheEndpointsIsReadBackWholeAndListed() throws Exception {
        String platform = "SEC-" + UUID.randomUUID();
        ObjectNode key = key(platform);
        long id = call(post("/infinity/server/security/create"), key).asLong();

        JsonNode detail = call(get("/infinity/server/security/detail/" + id), null);
        // The private key and the server public key come back exactly as sent.
        assertThat(detail.get("localPrivateKey").asText()).isEqualTo(key.get("localPrivateKey").asText());
        assertThat(detail.get("serverPublicKey").asText()).isEqualTo(key.get("serverPublicKey").asText());

        // With the id set, update changes the same row and returns its id; save with an id also
        // updates, while save without one inserts a new row.
        key.put("id", id).put("apiCode", "token2");
        assertThat(call(put("/infinity/server/security/update"), key).asLong()).isEqualTo(id);
        key.put("serverSecret", "changed");
        assertThat(call(post("/infinity/server/security/save"), key).asLong()).isEqualTo(id);
        ObjectNode second = key(platform);
        long other = call(post("/infinity/server/security/save"), second).asLong();
        assertThat(other).isNotEqualTo(id);

        // Suffix x sets status to "0" and suffix v sets it back to "1", as the query below
        // confirms.
        call(patch("/infinity/server/security/" + id + "/x"), null);
        assertThat(call(get("/infinity/server/security/detail/" + id), null).get("status").asText()).isEqualTo("0");
        call(patch("/infinity/server/security/" + id + "/v"), null);

        // Size 1 with two rows of this platform: total counts both while records holds one.
        JsonNode page = call(post("/infinity/server/security/list"),
                objectMapper.createObjectNode().put("platformCode", platform).put("current", 1).put("size", 1));
        assertThat(page.get("total").asLong()).isEqualTo(2);
        assertThat(page.get("records")).hasSize(1);

        // apiCode token2 matches only the updated row, which also carries the secret that save
        // changed.
        JsonNode rows = call(post("/infinity/server/security/query"),
                objectMapper.createObjectNode().put("platformCode", platform).put("apiCode", "token2"));
        assertThat(rows).hasSize(1);
        assertThat(rows.get(0).get("id").asLong()).isEqualTo(id);
        assertThat(rows.get(0).get("serverSecret").asText()).isEqualTo("changed");
        assertThat(rows.get(0).get("status").asText()).isEqualTo("1");
    }

    @Test
    void putDeleteOnlyFlagsTheRowWhileDeleteRemovesIt() throws Exception {
        String platform = "SEC-" + UUID.randomUUID();
        long flagged = call(post("/infinity/server/security/create"), key(platform)).asLong();
        long removed = call(post("/infinity/server/security/create"), key(platform)).asLong();

        // PUT on delete only sets deleteFlag to 1, while DELETE removes the row, so its detail
        // data is null.
        call(put("/infinity/server/security/delete"), new long[]{flagged});
        call(delete("/infinity/server/security/delete"), new long[]{removed});

        assertThat(call(get("/infinity/server/security/detail/" + flagged), null).get("deleteFlag").asInt()).isEqualTo(1);
        assertThat(call(get("/infinity/server/security/detail/" + removed), null).isNull()).isTrue();
        // The query leaves out flagged rows as well as removed ones, so the result is empty.
        JsonNode rows = call(post("/infinity/server/security/query"), objectMapper.createObjectNode().put("platformCode", platform));
        assertThat(rows).isEmpty();
    }
}
