/*
 * Calls /version/dependencies through MockMvc and reads the JSON answer. It checks the body's own
 * code of 200, that each entry in data has a distinct className, and the module code or name of
 * three version marker classes.
 */
package com.dortera.cbpl.web;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

@SpringBootTest
@AutoConfigureMockMvc
class VersionControllerTest {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private ObjectMapper objectMapper;

    @Test
    void listsEveryVersionMarkerWithItsCodeAndNoAbsentAttributes() throws Exception {
        String text = mvc.perform(get("/version/dependencies")).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        JsonNode result = objectMapper.readTree(text);
        // This is the code field inside the body, checked separately from the HTTP 200 status
        // above.
        assertThat(result.get("code").asInt()).isEqualTo(200);

        Map<String, JsonNode> byClass = new HashMap<>();
        result.get("data").forEach(v -> byClass.put(v.get("className").asText(), v));
        // Entries are keyed by className. A map the same size as the array proves no two entries
        // share a class name.
        assertThat(byClass).hasSize(result.get("data").size());

        JsonNode web = byClass.get(PhoenixWebVersion.class.getName());
        assertThat(web.get("moduleCode").asText()).isEqualTo("Phoenix-Web");
        // These two classes are named by string, so a missing entry makes get return null and the
        // test fail with NullPointerException.
        assertThat(byClass.get("com.dortera.cbpl.tool.jpa.version.PhoenixJpaVersion").get("moduleCode").asText())
                .isEqualTo("Phoenix-JPA");
        assertThat(byClass.get("com.dortera.cbpl.tool.version.PhoenixComponentVersion").get("moduleName").asText())
                .isEqualTo("版本管理工具");
        // The build writes no git.properties, so the git attributes stay empty.
        assertThat(web.get("commitId").isNull()).isTrue();
    }
}
