/*
 * Covers the config and instance services of the task module under the disruptor queue: paging,
 * querying, activating and deactivating configs, runAuto sending automatic runs, and saving,
 * updating, paging and deleting instances. Configs and instances are scoped by an app code or task
 * code with a random suffix, so totals count only this test's rows. Status changes are observed
 * through TagListener's activated and inactivated id lists, and task runs through OkTask's runs
 * map, keyed by instance id and holding each run's payload.
 */
package com.dortera.cbpl.rosefinch;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskInfo;
import com.dortera.cbpl.rosefinch.data.service.RosefinchConfigService;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigPagingParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigQueryParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceDeleteParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstancePagingParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceQueryParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchConfigPagingVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstancePagingVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceRespVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

class RosefinchServiceTest extends DisruptorContext {

    @Autowired
    private RosefinchConfigService configService;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private TagListener tagListener;
    @Autowired
    private OkTask okTask;

    @Test
    void configsArePagedQueriedAndActivatedThroughTheStatusListeners() {
        String appCode = "rf-app-" + IdUtil.fastSimpleUUID().substring(0, 8);
        // Only the config carrying TagListener.TAG is expected to reach that listener.
        Long tagged = saveConfig(appCode, "RF_T1_", TagListener.TAG, 1);
        Long untagged = saveConfig(appCode, "RF_T2_", null, 1);

        RosefinchConfigPagingParamVO page = new RosefinchConfigPagingParamVO();
        page.setAppCodeName(appCode);
        // Size 1 with two configs: the total is 2 while the page holds one record.
        page.setSize(1);
        PagingVO<RosefinchConfigPagingVO> firstPage = configService.rosefinchConfigPageBy(page);
        assertThat(firstPage.getTotal()).isEqualTo(2);
        assertThat(firstPage.getRecords()).hasSize(1);

        configService.inactive(tagged);
        configService.inactive(untagged);
        // The tagged config reaches TagListener on inactive; the untagged one does not.
        assertThat(tagListener.inactivated).contains(tagged).doesNotContain(untagged);
        RosefinchConfigQueryParamVO query = new RosefinchConfigQueryParamVO();
        query.setAppCodeName(appCode);
        query.setStatus(0);
        // After both inactive calls, status 0 matches both configs.
        assertThat(configService.rosefinchConfigByParam(query)).extracting("id").containsExactlyInAnyOrder(tagged, untagged);

        configService.active(tagged);
        assertThat(tagListener.activated).contains(tagged);
        assertThat(configService.rosefinchConfigById(tagged).getStatus()).isEqualTo(1);
        // Once active, the tagged config drops out of the status-0 result.
        assertThat(configService.rosefinchConfigByParam(query)).extracting("id").containsExactly(untagged);
    }

    @Test
    void runAutoSendsANewAutomaticRunEachTime() throws Exception {
        TaskInfo info = register(OK_TASK, 0, 0);
        String marker = IdUtil.fastSimpleUUID();
        // runAuto gives a Runnable; each run sends a new instance, so two calls give two instance
        // ids with the same marker.
        Runnable runner = configService.runAuto(message(info, marker));
        runner.run();
        runner.run();

        // The runs finish asynchronously, so poll waits until both are recorded with this marker.
        List<Long> ids = poll(() -> {
            List<Long> found = okTask.runs.entrySet().stream().filter(run -> marker.equals(run.getValue().payload()))
                    .map(Map.Entry::getKey).toList();
            return found.size() == 2 ? found : null;
        });
        for (Long id : ids) {
            RosefinchInstanceDetailVO instance = awaitEnd(id);
            // Each instance carries the automatic run type label and ends COMPLETE.
            assertThat(instance.getRunType()).isEqualTo("自动执行");
            assertThat(instance.getInstanceStatus()).isEqualTo("COMPLETE");
        }
    }

    @Test
    void instancesAreSavedUpdatedPagedQueriedAndDeleted() {
        String code = "RF_INST_" + IdUtil.fastSimpleUUID().substring(0, 8);
        // Nanoseconds are dropped so the stored start time compares equal when read back.
        LocalDateTime start = LocalDateTime.now().minusDays(3).withNano(0);
        Long old = saveInstance(code, "COMPLETE", start);
        Long failed = saveInstance(code, "INTERRUPT", start);
        Long recent = saveInstance(code, "COMPLETE", LocalDateTime.now().withNano(0));

        // an update writes only the values it carries
        RosefinchInstanceSaveParamVO update = new RosefinchInstanceSaveParamVO();
        update.setId(failed);
        update.setErrorMessage("failed once");
        // The update carries only id and errorMessage; status and start time must stay as saved.
        instanceService.update(update);
        RosefinchInstanceDetailVO detail = instanceService.rosefinchInstanceById(failed);
        assertThat(detail.getErrorMessage()).isEqualTo("failed once");
        assertThat(detail.getInstanceStatus()).isEqualTo("INTERRUPT");
        assertThat(detail.getInstanceStatusName()).isEqualTo("已中断");
        assertThat(detail.getStartTime()).isEqualTo(start);

        RosefinchInstancePagingParamVO page = new RosefinchInstancePagingParamVO();
        page.setTaskCodeName(code);
        page.setInstanceStatus("COMPLETE");
        PagingVO<RosefinchInstancePagingVO> complete = instanceService.rosefinchInstancePageBy(page);
        assertThat(complete.getTotal()).isEqualTo(2);
        // Only old and recent are COMPLETE; failed is INTERRUPT.
        assertThat(complete.getRecords()).extracting("serverIp").containsOnly("127.0.0.1");

        RosefinchInstanceQueryParamVO query = new RosefinchInstanceQueryParamVO();
        query.setTaskCodeName(code);
        assertThat(instanceService.queryRosefinchInstance(query)).extracting(RosefinchInstanceRespVO::getId)
                .containsExactlyInAnyOrder(old, failed, recent);

        // by criteria: only COMPLETE rows started before yesterday
        RosefinchInstanceDeleteParamVO criteria = new RosefinchInstanceDeleteParamVO();
        criteria.setTaskCode(code);
        criteria.setInstanceStatus(List.of("COMPLETE"));
        criteria.setBeforeTime(LocalDateTime.now().minusDays(1));
        // Of three rows only old matches: failed is INTERRUPT and recent started after yesterday,
        // so one row is deleted.
        assertThat(instanceService.deleteInstance(criteria, "test")).isEqualTo(1);
        assertThat(instanceService.rosefinchInstanceById(old)).isNull();
        assertThat(instanceService.rosefinchInstanceById(recent)).isNotNull();

        // by ids: answers their trace ids
        assertThat(instanceService.delete(List.of(failed, recent))).containsExactlyInAnyOrder("trace-" + failed, "trace-" + recent);
        assertThat(jdbc.queryForObject("select count(*) from sys_rosefinch_instance where task_code = ?", Long.class, code)).isZero();
    }

    private Long saveConfig(String appCode, String codePrefix, String tag, Integer status) {
        RosefinchConfigSaveParamVO config = new RosefinchConfigSaveParamVO();
        config.setAppCode(appCode);
        config.setTaskCode(codePrefix + IdUtil.fastSimpleUUID().substring(0, 8));
        config.setTaskName("config " + config.getTaskCode());
        config.setTaskTag(tag);
        config.setStatus(status);
        return configService.save(config);
    }

    /**
     * Saves the instance, then sets its trace id by a second update carrying only id and traceId;
     * delete by ids answers these trace-<id> values.
     */
    private Long saveInstance(String code, String status, LocalDateTime start) {
        RosefinchInstanceSaveParamVO instance = new RosefinchInstanceSaveParamVO();
        instance.setTaskCode(code);
        instance.setTaskName("instance " + code);
        instance.setInstanceStatus(status);
        instance.setStartTime(start);
        instance.setServerIp("127.0.0.1");
        Long id = instanceService.save(instance);
        RosefinchInstanceSaveParamVO trace = new RosefinchInstanceSaveParamVO();
        trace.setId(id);
        trace.setTraceId("trace-" + id);
        instanceService.update(trace);
        return id;
    }
}
