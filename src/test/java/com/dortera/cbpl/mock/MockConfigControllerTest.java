/*
 * Checks the mock configuration endpoints through MockMvc. Each answer is read as a JSON envelope
 * with success, msg and data. Saves return the row id, which later calls use to read the
 * configuration back, serve its mock data, page the list and soft-delete it. Failures such as an
 * unknown id still come back as HTTP 200 with success false.
 */
package com.dortera.cbpl.mock;

import com.dortera.cbpl.mock.entity.MockConfigDO;
import com.dortera.cbpl.mock.repo.MockConfigRepo;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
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
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

@SpringBootTest
@AutoConfigureMockMvc
class MockConfigControllerTest {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private MockConfigRepo mockConfigRepo;
    @Autowired
    private ObjectMapper objectMapper;

    /**
     * The JSON body is attached only when one is given. Every call must answer HTTP 200, so
     * failures are checked through the envelope's success field.
     */
    private JsonNode call(MockHttpServletRequestBuilder request, String body) throws Exception {
        if (body != null) {
            request.contentType(MediaType.APPLICATION_JSON).content(body);
        }
        // The body is decoded as UTF-8 so the Chinese messages compare correctly.
        String text = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
        return objectMapper.readTree(text);
    }

    /**
     * A save must succeed, and its data holds the id of the saved row.
     */
    private long save(String body) throws Exception {
        JsonNode result = call(post("/mock/save"), body);
        assertThat(result.get("success").asBoolean()).isTrue();
        return result.get("data").asLong();
    }

    @Test
    void savedMockIsServedWholeAndUpdatedById() throws Exception {
        // A 600-character value checks that the mock data comes back whole and not cut short.
        String longValue = "x".repeat(600);
        // mockData is itself a JSON document sent as an escaped string inside the request JSON.
        long id = save("{\"mockCode\":\"order\",\"mockName\":\"订单\",\"mockData\":\"{\\\"value\\\":\\\"" + longValue + "\\\"}\"}");

        // The served data is the stored mockData parsed as JSON, so its value field can be read
        // directly.
        JsonNode data = call(get("/mock/getMockData/" + id), null).get("data");
        assertThat(data.get("value").asText()).isEqualTo(longValue);

        // Saving with the existing id updates that row and returns the same id instead of creating
        // a new one.
        long same = save("{\"id\":" + id + ",\"mockCode\":\"order\",\"mockName\":\"改名\",\"mockData\":\"{}\"}");
        assertThat(same).isEqualTo(id);
        JsonNode view = call(get("/mock/getById/" + id), null).get("data");
        assertThat(view.get("mockName").asText()).isEqualTo("改名");
        // The id is compared as text, so the check holds whether it is sent as a number or as a
        // string.
        assertThat(view.get("id").asText()).isEqualTo(String.valueOf(id));
    }

    @Test
    void unknownIdGivesTheServiceMessageAsFail() throws Exception {
        // An unknown id gives success false with a message naming the id.
        JsonNode byId = call(get("/mock/getById/-5"), null);
        assertThat(byId.get("success").asBoolean()).isFalse();
        assertThat(byId.get("msg").asText()).isEqualTo("未找到该mock配置信息，id-5");

        JsonNode data = call(get("/mock/getMockData/-5"), null);
        assertThat(data.get("success").asBoolean()).isFalse();
        assertThat(data.get("msg").asText()).contains("-5");
    }

    @Test
    void searchPagesWithTheTotalOfAllRows() throws Exception {
        save("{\"mockCode\":\"p1\",\"mockData\":\"{}\"}");
        save("{\"mockCode\":\"p2\",\"mockData\":\"{}\"}");
        // The count is taken after both saves and covers every row in the table, so the page total
        // must match it whatever other tests left behind.
        long rows = mockConfigRepo.count();

        JsonNode page = call(post("/mock/search"), "{\"current\":1,\"size\":1}").get("data");
        assertThat(page.get("total").asLong()).isEqualTo(rows);
        assertThat(page.get("records")).hasSize(1);

        // Page 2 of size 1 must hold a different record from page 1.
        JsonNode second = call(post("/mock/search"), "{\"current\":2,\"size\":1}").get("data");
        assertThat(second.get("records").get(0).get("id").asLong())
                .isNotEqualTo(page.get("records").get(0).get("id").asLong());
    }

    @Test
    void batchDeleteMarksKnownIdsAndSkipsUnknownOnes() throws Exception {
        long id = save("{\"mockCode\":\"del\",\"mockData\":\"{}\"}");

        // The batch holds one real id and one unknown id, -7, and the call as a whole still
        // succeeds.
        JsonNode result = call(delete("/mock/deleteFlagBatchs"), "[" + id + ", -7]");
        assertThat(result.get("success").asBoolean()).isTrue();

        MockConfigDO row = mockConfigRepo.findById(id).orElseThrow();
        // Deleting only sets the delete flag to 1, so the row itself is still in the table.
        assertThat(row.getDeleteFlag()).isEqualTo(1);
        // a deleted config is no longer found by id, nor served as mock data
        assertThat(call(get("/mock/getById/" + id), null).get("success").asBoolean()).isFalse();
        assertThat(call(get("/mock/getMockData/" + id), null).get("success").asBoolean()).isFalse();
    }
}
