/*
 * Checks that with the shared application.yml setting, which has client request logging off, a
 * successful key request leaves no tracking record in Elasticsearch. The request and record lookup
 * helpers come from TrackingFilterTest, so both tests build the key path and read records the same
 * way.
 */
package com.dortera.cbpl.infinity.client;

import com.dortera.cbpl.infinity.server.security.service.InfinitySecurityService;
import com.dortera.cbpl.tool.es.repository.ElasticsearchRepository;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * With the settings of application.yml (cbpl.infinity.client.log-enabled off) no request is
 * recorded.
 */
@SpringBootTest
@AutoConfigureMockMvc
class TrackingOffTest {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private ObjectMapper objectMapper;
    @Autowired
    private InfinitySecurityService securityService;
    @Autowired
    private ElasticsearchRepository elasticsearchRepository;

    @Test
    void requestsAreNotRecorded() throws Exception {
        // A random suffix makes the path unique to this run, so any record found for it could only
        // come from this request.
        String platformCode = "UNTRACKED-" + UUID.randomUUID();
        String path = TrackingFilterTest.keyPath(securityService, platformCode);

        assertThat(TrackingFilterTest.body(mvc, objectMapper, get(path)).at("/data/platformCode").asText()).isEqualTo(platformCode);
        // a record is written within a few hundred milliseconds when tracking is on
        Thread.sleep(3000);
        // The three-second wait above is far longer than a record takes to arrive when tracking is
        // on, so an empty result here means nothing was written rather than not written yet.
        assertThat(TrackingFilterTest.records(elasticsearchRepository, path)).isEmpty();
    }
}
