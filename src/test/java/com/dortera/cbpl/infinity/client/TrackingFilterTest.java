/*
 * Checks the request tracking filter by sending requests through MockMvc and then searching the
 * infinity_track index for the document recorded under the request path. Each test creates a
 * security key of its own, so its detail path is unique and the exact term query on event.keyword
 * matches only that test's record. awaitRecord polls because the record may not be searchable
 * right away. The second test saves an account whose intercept URI is that path, so the Basic
 * check answers the request with its own JSON body and the record must still hold that body.
 */
package com.dortera.cbpl.infinity.client;

import com.dortera.cbpl.infinity.server.account.service.InfinityAccountService;
import com.dortera.cbpl.infinity.server.account.vo.param.InfinityAccountSaveParamVO;
import com.dortera.cbpl.infinity.server.security.service.InfinitySecurityService;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecuritySaveParamVO;
import com.dortera.cbpl.tool.crypto.BasicAuthUtil;
import com.dortera.cbpl.tool.es.repository.ElasticsearchRepository;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.elasticsearch.RestStatusException;
import org.springframework.data.elasticsearch.core.query.NativeSearchQueryBuilder;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.elasticsearch.index.query.QueryBuilders.termQuery;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * The request tracking filter (cbpl.infinity.client.log-enabled=true): each request and its
 * response become a document of the index infinity_track, and the response reaches the client
 * unchanged, also when it was written through the response's writer.
 */
class TrackingFilterTest extends InfinityClientTestBase {

    static final String INDEX = "infinity_track";

    @Autowired
    private MockMvc mvc;
    @Autowired
    private ObjectMapper objectMapper;
    @Autowired
    private InfinitySecurityService securityService;
    @Autowired
    private InfinityAccountService accountService;
    @Autowired
    private ElasticsearchRepository elasticsearchRepository;

    /** A key of its own, so its detail path is one no other test calls. */
    static String keyPath(InfinitySecurityService securityService, String platformCode) {
        InfinitySecuritySaveParamVO key = new InfinitySecuritySaveParamVO();
        key.setPlatformCode(platformCode);
        // The path ends in the id that create returns, which is what makes it unique.
        return "/infinity/server/security/detail/" + securityService.create(key);
    }

    static JsonNode body(MockMvc mvc, ObjectMapper objectMapper, MockHttpServletRequestBuilder request) throws Exception {
        // The body is decoded as UTF-8 explicitly so any non-ASCII text in it reads back
        // correctly.
        return objectMapper.readTree(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static List<Map<String, Object>> records(ElasticsearchRepository repository, String path) {
        // Before the first tracked request the index may not exist; an empty list lets awaitRecord
        // keep polling instead of failing.
        if (!repository.existsIndex(INDEX)) {
            return List.of();
        }
        // A term query on the keyword field matches the whole path exactly, not single words of
        // it.
        return (List) repository.queryList(INDEX, Map.class,
                new NativeSearchQueryBuilder().withQuery(termQuery("event.keyword", path)).build());
    }

    private Map<String, Object> awaitRecord(String path) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            List<Map<String, Object>> found;
            try {
                found = records(elasticsearchRepository, path);
            } catch (RestStatusException e) {
                // the index was just created, its shard not yet started
                found = List.of();
            }
            if (!found.isEmpty()) {
                // The path is unique to this test, so more than one record would mean the request
                // was recorded twice.
                assertThat(found).hasSize(1);
                return found.get(0);
            }
            Thread.sleep(100);
        }
        // Reached after 100 tries 100 ms apart, about 10 s of waiting.
        throw new AssertionError("no record of " + path + " in " + INDEX);
    }

    @Test
    void eachRequestIsRecordedAndItsResponsePassesUnchanged() throws Exception {
        String platformCode = "TRACK-" + UUID.randomUUID();
        String path = keyPath(securityService, platformCode);

        // The query parameter is expected back in the record as requestParams "from=test".
        JsonNode detail = body(mvc, objectMapper, get(path).queryParam("from", "test"));
        assertThat(detail.get("code").asInt()).isEqualTo(200);
        assertThat(detail.at("/data/platformCode").asText()).isEqualTo(platformCode);

        Map<String, Object> record = awaitRecord(path);
        assertThat(record).containsEntry("trackEvent", "TRACK_SYSTEM_LOGS");
        // The message is a JSON string, and inside it responseData is a JSON string again; parsing
        // it and comparing with the body shows the response passed unchanged.
        JsonNode message = objectMapper.readTree((String) record.get("message"));
        assertThat(message.get("requestMethod").asText()).isEqualTo("GET");
        assertThat(message.get("requestParams").asText()).isEqualTo("from=test");
        assertThat(objectMapper.readTree(message.get("responseData").asText())).isEqualTo(detail);
    }

    @Test
    void aResponseWrittenThroughTheWriterPassesToo() throws Exception {
        String path = keyPath(securityService, "TRACK-" + UUID.randomUUID());
        InfinityAccountSaveParamVO account = new InfinityAccountSaveParamVO();
        account.setUsername("track-" + UUID.randomUUID());
        account.setPassword("secret");
        // Setting the intercept URI to the key's path makes the account's Basic check apply to
        // this request.
        account.setInterceptUri(path);
        long id = accountService.create(account);
        try {
            // the Basic check refuses wrong credentials with a JSON body written through the writer
            JsonNode refused = body(mvc, objectMapper, get(path).header("Authorization", BasicAuthUtil.signature(account.getUsername(), "wrong")));
            // The check answers with code 203 in the JSON body when the password is wrong.
            assertThat(refused.get("code").asInt()).isEqualTo(203);
            assertThat(objectMapper.readTree((String) awaitRecord(path).get("message")).get("responseData").asText())
                    .contains("\"code\":203");
        } finally {
            // Deleted in finally even if an assertion fails, so the intercept on this path does
            // not stay active after the test.
            accountService.delete(List.of(id));
        }
    }
}
