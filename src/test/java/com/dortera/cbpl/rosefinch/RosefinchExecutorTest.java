/*
 * Drives RosefinchExecutor.runAsync and reads back the head log it writes through
 * RosefinchService, plus the detail rows in cbpl_rosefinch_detail by raw SQL. runAsync can return
 * before its items finish, so awaitDone polls the paged log query until the single head of a type
 * reaches status "1". Each test uses a log type with a random suffix from uniqueType, so paging
 * and counts see only that test's logs. The single-thread pool imported from OtherPool is a second
 * Executor bean, and the last test checks that items still run on the executor named taskExecutor.
 */
package com.dortera.cbpl.rosefinch;

import com.dortera.cbpl.rosefinch.entity.RosefinchLogDO;
import com.dortera.cbpl.rosefinch.service.RosefinchExecutor;
import com.dortera.cbpl.rosefinch.service.RosefinchService;
import com.dortera.cbpl.rosefinch.vo.param.RosefinchPageParamVO;
import com.dortera.cbpl.rosefinch.vo.resp.RosefinchListRespVO;
import com.dortera.cbpl.rosefinch.vo.resp.RosefinchRespVO;
import com.dortera.yst.common.base.PagingVO;
import com.dortera.yst.common.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The batch log executor and its log reads, in a program that also declares a thread pool of its
 * own (as the queue and schedule parts do), so Boot's default task executor backs off.
 */
@SpringBootTest
@Import(RosefinchExecutorTest.OtherPool.class)
class RosefinchExecutorTest {

    @Autowired
    private RosefinchExecutor rosefinchExecutor;
    @Autowired
    private RosefinchService rosefinchService;
    @Autowired
    private ApplicationContext context;
    @Autowired
    private JdbcTemplate jdbc;

    @TestConfiguration
    static class OtherPool {
        @Bean
        Executor otherPool() {
            // One thread and an unbounded queue; nothing is submitted to this pool, it only has to
            // exist as an Executor bean.
            return new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }
    }

    private static String uniqueType() {
        // I9_ followed by the first eight hex digits of a random UUID.
        return "I9_" + UUID.randomUUID().toString().substring(0, 8);
    }

    private List<RosefinchListRespVO> logsOfType(String logType) {
        RosefinchPageParamVO param = new RosefinchPageParamVO();
        param.setLogType(logType);
        return rosefinchService.rosefinchPageBy(param).getRecords();
    }

    /** Waits until the log of this type is closed (status 1) and returns it. */
    private RosefinchListRespVO awaitDone(String logType) throws InterruptedException {
        // At most 100 tries, 100 ms apart: about ten seconds before failing.
        for (int i = 0; i < 100; i++) {
            List<RosefinchListRespVO> logs = logsOfType(logType);
            // Exactly one head of the type, and status "1", which marks a closed head.
            if (logs.size() == 1 && "1".equals(logs.get(0).getLogStatus())) {
                return logs.get(0);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("log " + logType + " not closed");
    }

    @Test
    void runAsyncLogsEachItemAndClosesTheHeadWithItsCounts() throws Exception {
        String logType = uniqueType();
        // 300 characters, more than the 255 kept in a detail row.
        String longError = "x".repeat(300);

        // The middle item throws, so the run has one failure among three items.
        rosefinchExecutor.runAsync(logType, List.of("a", "bad", "c"), item -> {
            if (item.equals("bad")) {
                throw new IllegalArgumentException(longError);
            }
            return "ok " + item;
        });

        RosefinchListRespVO head = awaitDone(logType);
        assertThat(head.getLogNo()).startsWith("ASYNC_TASK");
        assertThat(head.getTotalCount()).isEqualTo(3);
        assertThat(head.getSuccessCount()).isEqualTo(2);
        assertThat(head.getFailCount()).isEqualTo(1);
        assertThat(head.getEndTime()).isNotNull();
        List<Map<String, Object>> rows = jdbc.queryForList(
                "select line_no, log_status, error_msg from cbpl_rosefinch_detail where mas_id = ? order by line_no",
                head.getId());
        // Status S for an item that returned and E for one that threw, in item order by line_no.
        assertThat(rows).extracting(r -> r.get("log_status")).containsExactly("S", "E", "S");
        // For a success error_msg holds the item's return value; for the failure it holds the
        // exception message cut to its first 255 characters.
        assertThat(rows).extracting(r -> r.get("error_msg")).containsExactly("ok a", longError.substring(0, 255), "ok c");
    }

    @Test
    void anEmptySourceIsLoggedAtOnceWithoutDetails() {
        String logType = uniqueType();

        // With no items the head is written and closed within the call, so the checks below do not
        // wait.
        rosefinchExecutor.runAsync(logType, List.<String>of(), item -> item);

        List<RosefinchListRespVO> logs = logsOfType(logType);
        assertThat(logs).hasSize(1);
        assertThat(logs.get(0).getTotalCount()).isZero();
        assertThat(logs.get(0).getEndTime()).isNotNull();
        assertThat(jdbc.queryForObject("select count(*) from cbpl_rosefinch_detail where mas_id = ?", Long.class,
                logs.get(0).getId())).isZero();
    }

    @Test
    void logsArePagedByTypeAndReadById() {
        String logType = uniqueType();
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Total counts 1, 2 and 3, so the second id's total is 2 as checked below; saving with
            // an empty list writes no details.
            RosefinchLogDO head = rosefinchService.init(logType, i + 1);
            rosefinchService.save(head, List.of());
            ids.add(head.getId());
        }
        RosefinchPageParamVO param = new RosefinchPageParamVO();
        param.setLogType(logType);
        // Size 2 over 3 logs: page 1 holds two, page 2 the remaining one, and no id is on both.
        param.setSize(2);

        PagingVO<RosefinchListRespVO> page = rosefinchService.rosefinchPageBy(param);
        param.setCurrent(2);
        PagingVO<RosefinchListRespVO> second = rosefinchService.rosefinchPageBy(param);

        assertThat(page.getTotal()).isEqualTo(3);
        assertThat(page.getRecords()).hasSize(2);
        assertThat(second.getRecords()).hasSize(1);
        assertThat(page.getRecords().stream().map(RosefinchListRespVO::getId).toList())
                .containsAnyElementsOf(ids).doesNotContainAnyElementsOf(second.getRecords().stream().map(RosefinchListRespVO::getId).toList());
        RosefinchRespVO byId = rosefinchService.rosefinchById(ids.get(1));
        assertThat(byId.getLogType()).isEqualTo(logType);
        assertThat(byId.getTotalCount()).isEqualTo(2);
        // Status "0": a head only saved this way is not closed.
        assertThat(byId.getLogStatus()).isEqualTo("0");
        // An unknown id raises a BusinessException whose message contains the id.
        assertThatThrownBy(() -> rosefinchService.rosefinchById(-1L))
                .isInstanceOf(BusinessException.class).hasMessageContaining("-1 不存在");
    }

    @Test
    void logNumbersComeFromTheNumberRuleInIncreasingOrder() {
        String first = rosefinchService.init(uniqueType(), 0).getLogNo();
        String second = rosefinchService.init(uniqueType(), 0).getLogNo();

        // ASYNC_TASK followed by 14 digits.
        assertThat(first).matches("ASYNC_TASK\\d{14}");
        // substring(10) drops the ten-character ASYNC_TASK prefix, leaving the number, which must
        // grow from one call to the next.
        assertThat(Long.parseLong(second.substring(10))).isGreaterThan(Long.parseLong(first.substring(10)));
    }

    @Test
    void itemsRunOnTheProgramsTaskExecutorBesideItsOtherPools() throws Exception {
        String logType = uniqueType();
        List<String> threads = new ArrayList<>();

        rosefinchExecutor.runAsync(logType, List.of("a"), item -> {
            threads.add(Thread.currentThread().getName());
            return item;
        });

        awaitDone(logType);
        assertThat(context.getBeansOfType(Executor.class)).containsKeys("otherPool", "taskExecutor");
        // task- is the thread name prefix of Spring Boot's default task executor.
        assertThat(threads).singleElement().asString().startsWith("task-");
    }
}
