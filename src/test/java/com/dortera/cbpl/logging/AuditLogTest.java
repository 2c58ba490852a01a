/*
 * Checks the @AuditLog aspect through the audited OrderService of LoggingTestBase. Each call
 * writes a LOG_AUDIT row to track_doc whose event_param holds the audit record as JSON. The tests
 * read those rows back directly or through the /logging/audit/query endpoint. Each test uses a
 * fresh random id, so rows left by other tests in the shared database never match.
 */
package com.dortera.cbpl.logging;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.logging.LoggingTestBase.Beans.Order;
import com.dortera.cbpl.logging.LoggingTestBase.Beans.OrderService;
import com.dortera.cbpl.logging.audit.domain.AuditLogVO;
import com.dortera.cbpl.tool.core.bean.BeanUtils;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class AuditLogTest extends LoggingTestBase {

    @Autowired
    private OrderService orderService;

    /**
     * The audit logs stored for one biz id, ordered by biz type.
     */
    private List<AuditLogVO> auditLogsOf(String bizId) {
        // The id is matched with LIKE against the whole event_param JSON text, so any row
        // mentioning the id is returned. The rows are then turned back into AuditLogVO and sorted
        // in memory, because the table gives no order.
        return jdbc.queryForList("select event_param from track_doc where track_type = 'LOG_AUDIT' and event_param like ?",
                        String.class, "%" + bizId + "%").stream()
                .map(json -> BeanUtils.toBean(json, AuditLogVO.class))
                .sorted(Comparator.comparing(AuditLogVO::getBizType))
                .collect(Collectors.toList());
    }

    @Test
    void anAuditedCallRecordsBizTypeIdSuccessAndReturnText() {
        // A random id per test keeps this test's rows apart from every other run against the same
        // table.
        String id = IdUtil.fastSimpleUUID();

        assertThat(orderService.create(new Order(id, "pen"))).isEqualTo("N-" + id);

        List<AuditLogVO> logs = auditLogsOf(id);
        assertThat(logs).hasSize(1);
        AuditLogVO log = logs.get(0);
        assertThat(log.getBizType()).isEqualTo("ORDER");
        assertThat(log.getBizId()).isEqualTo(id);
        assertThat(log.getSuccess()).isTrue();
        // The return value is stored in its JSON form, so a String comes back wrapped in quotes,
        // for example "N-abc" including the quotes.
        assertThat(log.getReturnStr()).isEqualTo("\"N-" + id + "\"");
        assertThat(log.getContent()).isEqualTo("created PEN as N-" + id);
    }

    @Test
    void spelSeesTheReturnOnlyAfterTheCallAndTheErrorOnFailure() {
        String id = IdUtil.fastSimpleUUID();

        orderService.approve(id);
        assertThatThrownBy(() -> orderService.delete(id)).isInstanceOf(IllegalStateException.class)
                .hasMessage("order " + id + " is locked");

        List<AuditLogVO> logs = auditLogsOf(id);
        // Sorting by biz type is alphabetical, so AFTER comes before BEFORE and both come before
        // DELETE, whatever order the aspect wrote them in.
        assertThat(logs).extracting(AuditLogVO::getBizType).containsExactly("ORDER_AFTER", "ORDER_BEFORE", "ORDER_DELETE");
        assertThat(logs.get(0).getContent()).isEqualTo("after: approved-" + id);
        // ORDER_BEFORE is evaluated with executeBeforeFunc, before approve runs, so #_return is
        // still null and the content reads "before: null".
        assertThat(logs.get(1).getContent()).isEqualTo("before: null");
        assertThat(logs.get(1).getSuccess()).isTrue();
        // The delete method always throws. Its audit row is still written, with success false and
        // the exception message available to the SpEL content as #_errorMsg.
        assertThat(logs.get(2).getContent()).isEqualTo("delete failed: order " + id + " is locked");
        assertThat(logs.get(2).getSuccess()).isFalse();
        assertThat(logs.get(2).getException()).isEqualTo("order " + id + " is locked");
    }

    @Test
    void queryReturnsTheAuditLogsOfTheGivenBizTypesAndId() throws Exception {
        String id = IdUtil.fastSimpleUUID();
        orderService.create(new Order(id, "pen"));
        orderService.approve(id);
        orderService.create(new Order(IdUtil.fastSimpleUUID(), "cup"));
        // an audit log of the same type without biz id is passed over, not a failure
        orderService.list();

        // Four calls write audit rows, but only two match both a requested type and this id: the
        // ORDER row from the pen order and the ORDER_AFTER row from approve. ORDER_BEFORE is not
        // requested, the cup order has another id, and the list row has no biz id, so the expected
        // length is 2.
        mvc.perform(post("/logging/audit/query").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"bizTypes\":[\"ORDER\",\"ORDER_AFTER\"],\"bizId\":\"" + id + "\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[?(@.bizType == 'ORDER')].content").value("created PEN as N-" + id))
                .andExpect(jsonPath("$.data[?(@.bizType == 'ORDER_AFTER')].bizId").value(id));
    }
}
