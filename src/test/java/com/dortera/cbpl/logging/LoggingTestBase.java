/*
 * Gives every logging test one Spring Boot context with MockMvc and JdbcTemplate, plus test beans
 * that act as callers of the logging part. Subclasses call the audited OrderService, the
 * InfinityController endpoint and the syslog utilities, then read the track_doc rows those calls
 * leave behind. The nested Beans configuration is imported here and not component-scanned, so the
 * beans exist only in this context.
 */
package com.dortera.cbpl.logging;

import com.dortera.cbpl.logging.audit.annotation.AuditLog;
import com.dortera.cbpl.logging.audit.annotation.method.AuditMethod;
import com.dortera.cbpl.logging.infinity.domain.ResponseVO;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * One program context for the logging tests, with the beans that use the logging part the way
 * the other parts would: an audited service, an audit function class and a handler answering a
 * ResponseVO. They are nested in the test configuration, so no other test's component scan
 * picks them up.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Import(LoggingTestBase.Beans.class)
abstract class LoggingTestBase {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    /**
     * The track_doc rows of one biz key, oldest first.
     */
    protected List<Map<String, Object>> rowsOfBizKey(String bizKey) {
        // Ordering by id returns rows in insert order, which the tests rely on when they check the
        // first and second record.
        return jdbc.queryForList("select * from track_doc where biz_key = ? order by id", bizKey);
    }

    @TestConfiguration
    static class Beans {

        @Bean
        OrderService orderService() {
            return new OrderService();
        }

        @Bean
        AuditFunctions auditFunctions() {
            return new AuditFunctions();
        }

        @Bean
        InfinityController infinityController() {
            return new InfinityController();
        }

        @Data
        static class Order {
            private final String id;
            private final String name;
        }

        static class OrderService {

            @AuditLog(bizType = "ORDER", bizId = "#order.id", content = "'created ' + #upper(#order.name) + ' as ' + #_return",
                    recordReturnValue = true)
            public String create(Order order) {
                return "N-" + order.getId();
            }

            /**
             * No bizId is given, so the record has none, and a query by biz id has to pass over
             * it.
             */
            @AuditLog(bizType = "ORDER", content = "'listed'")
            public void list() {
            }

            /**
             * The method always throws, so the only content this template can produce uses the
             * error message.
             */
            @AuditLog(bizType = "ORDER_DELETE", bizId = "#id", content = "'delete failed: ' + #_errorMsg")
            public void delete(String id) {
                throw new IllegalStateException("order " + id + " is locked");
            }

            /**
             * Two repeated annotations give two records from one call. The BEFORE one is evaluated
             * before the method runs, so its #_return is null, while the AFTER one sees
             * "approved-" plus the id.
             */
            @AuditLog(bizType = "ORDER_BEFORE", bizId = "#id", content = "'before: ' + #_return", executeBeforeFunc = true)
            @AuditLog(bizType = "ORDER_AFTER", bizId = "#id", content = "'after: ' + #_return")
            public String approve(String id) {
                return "approved-" + id;
            }
        }

        /**
         * The static method of this class is what the SpEL templates call as #upper.
         */
        @AuditMethod
        static class AuditFunctions {

            public static String upper(String text) {
                return text.toUpperCase();
            }
        }

        @Data
        @EqualsAndHashCode(callSuper = true)
        static class NameResponse extends ResponseVO {
            private String name;
        }

        @RequestMapping("/test/logging")
        @ResponseBody
        static class InfinityController {

            @GetMapping("/infinity")
            public NameResponse name() {
                NameResponse response = new NameResponse();
                response.setName("infinity");
                return response;
            }
        }
    }
}
