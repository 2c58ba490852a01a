/*
 * Fetches the /v2/api-docs JSON for a named group through MockMvc and checks the title and paths
 * of two groups: the first exposes exactly three paths under /icbc, while the second has no paths
 * field at all.
 */
package com.dortera.cbpl.swagger;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

@SpringBootTest
@AutoConfigureMockMvc
class SwaggerGroupsTest {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private ObjectMapper objectMapper;

    private JsonNode apiDocs(String group) throws Exception {
        // Fails unless the status is 200; the body is decoded as UTF-8 because the group names and
        // titles are non-ASCII.
        String text = mvc.perform(get("/v2/api-docs").param("group", group)).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return objectMapper.readTree(text);
    }

    @Test
    void icbcAndShouqianbaGroupsAreServedWithTheirOwnHandlers() throws Exception {
        JsonNode icbc = apiDocs("工银聚对接API");
        assertThat(icbc.get("info").get("title").asText()).isEqualTo("工银聚对接API");
        // Exact set in any order, so an extra or missing handler in this group fails the test.
        assertThat(icbc.get("paths").fieldNames()).toIterable()
                .containsExactlyInAnyOrder("/icbc/pay", "/icbc/status", "/icbc/notify");

        JsonNode shouPay = apiDocs("收钱吧API");
        assertThat(shouPay.get("info").get("title").asText()).isEqualTo("收钱吧API");
        // The second group has no handlers, so its document carries no paths field.
        assertThat(shouPay.has("paths")).isFalse();
    }
}
