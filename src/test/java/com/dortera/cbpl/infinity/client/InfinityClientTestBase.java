package com.dortera.cbpl.infinity.client;

import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.infinity.db.source.loader.DataSourceLoader;
import com.dortera.cbpl.infinity.db.source.vo.DataSourceVO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.core.env.Environment;
import org.springframework.web.client.RestTemplate;

/**
 * One program context for the infinity client tests: request tracking on, a RestTemplate read
 * timeout of 2 s, and the DataSourceLoader a module using the DB-sync toolkit supplies, naming the
 * second MariaDB database "sync". hutool's SpringUtil (the @Unicom proxies, DsUtil) is pointed at
 * this context while a test runs.
 */
@SpringBootTest(properties = {"cbpl.infinity.client.log-enabled=true", "cbpl.infinity.web.read-timeout=2000"})
@AutoConfigureMockMvc
@Import(InfinityClientTestBase.SyncSource.class)
abstract class InfinityClientTestBase {

    /** The downstream platform stand-in of the stub-servers process. */
    static final String DOWNSTREAM = "http://127.0.0.1:19108";

    @Autowired
    private ApplicationContext context;

    private ApplicationContext previousContext;

    @BeforeEach
    void pointSpringUtilHere() {
        previousContext = SpringUtil.getApplicationContext();
        new SpringUtil().setApplicationContext(context);
    }

    @AfterEach
    void restoreSpringUtil() {
        new SpringUtil().setApplicationContext(previousContext);
    }

    /** Opens an account on the downstream platform. */
    static void openDownstreamAccount(String username, String password) {
        new RestTemplate().postForObject(DOWNSTREAM + "/accounts", Map.of("username", username, "password", password), String.class);
    }

    @TestConfiguration
    static class SyncSource {

        @Bean
        DataSourceLoader syncDataSourceLoader(Environment env) {
            DataSourceVO sync = new DataSourceVO();
            sync.setName("sync");
            sync.setUrl(env.resolvePlaceholders("jdbc:mariadb://127.0.0.1:${CBPL_DB_PORT:3306}/${CBPL_SYNC_DB_NAME:${CBPL_DB_NAME:cbpl}_sync}"));
            sync.setUsername(env.getProperty("spring.datasource.username"));
            sync.setPassword(env.getProperty("spring.datasource.password"));
            return () -> List.of(sync);
        }
    }
}
