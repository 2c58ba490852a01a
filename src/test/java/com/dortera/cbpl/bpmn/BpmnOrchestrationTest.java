/*
 * Drives the orchestration end to end in one Spring Boot context. Helpers save definitions,
 * versions, instances and transform templates through the services and repositories, each under a
 * random code so tests never read each other's rows. Tests then publish versions, enable and
 * disable definitions, register chains on BpmnExecutor, and check what lands in the chain
 * registry, the instance table, the track_doc log table and the scheduling registrar. Hooks adds a
 * completion SPI that writes each call into a shared list, a context SPI and a Velocity tool, and
 * the tests check that each one takes effect. One test changes the static
 * BpmnProperties.BPMN_ENABLED and sets it back in a finally block.
 */
package com.dortera.cbpl.bpmn;

import cn.hutool.core.util.IdUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.bpmn.config.BpmnProperties;
import com.dortera.cbpl.bpmn.data.repo.TaskVersionRepo;
import com.dortera.cbpl.bpmn.data.service.TaskDefineService;
import com.dortera.cbpl.bpmn.data.service.TaskInstanceService;
import com.dortera.cbpl.bpmn.data.service.TaskVersionService;
import com.dortera.cbpl.bpmn.data.vo.param.TaskCronPublishVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefinePagingParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefineQueryParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefineSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceDeleteParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstancePagingParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskVersionPagingParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskVersionSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefineDetailVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstanceDetailVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstanceRespVO;
import com.dortera.cbpl.bpmn.domain.context.StandardContext;
import com.dortera.cbpl.bpmn.registrar.BpmnInitialize;
import com.dortera.cbpl.bpmn.registrar.execute.BpmnExecutor;
import com.dortera.cbpl.bpmn.registrar.task.BpmnInstanceDeletionTask;
import com.dortera.cbpl.bpmn.spi.BpmnCompleteSpi;
import com.dortera.cbpl.bpmn.spi.BpmnContextSpi;
import com.dortera.cbpl.common.constant.PublishStatus;
import com.dortera.cbpl.data.etl.transform.spi.ToolContextSpi;
import com.dortera.cbpl.data.etl.transform.template.entity.TransformTemplateDO;
import com.dortera.cbpl.data.etl.transform.template.repo.TransformTemplateRepo;
import com.dortera.cbpl.data.etl.util.DataETL;
import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.scheduling.data.service.ScheduleConfigService;
import com.dortera.cbpl.scheduling.registrar.DefaultSchedulingRegistrar;
import com.lzhpo.tracer.util.TracerUtils;
import com.yomahub.liteflow.flow.LiteflowResponse;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.jdbc.core.JdbcTemplate;

import static com.dortera.cbpl.rosefinch.RosefinchTestBase.poll;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * Process orchestration (008) on LiteFlow with the nodes of 008 and 018 and the ETL transform of
 * 011, as a module using it would: definitions and versions saved through the services, chains
 * from their expressions, and the hooks a module may give (completion and context SPIs, an extra
 * Velocity tool).
 */
@SpringBootTest
@Import(BpmnOrchestrationTest.Hooks.class)
class BpmnOrchestrationTest {

    /** A cron that fires on January 1st only. */
    private static final String YEARLY = "0 0 3 1 1 ?";
    /**
     * The smallest chain: the start node then the end node, so a run of it records the steps
     * "__start==>__end".
     */
    private static final String PLAIN = "THEN(__start, __end)";

    @Autowired
    private ConfigurableApplicationContext context;
    @Autowired
    private TaskDefineService defineService;
    @Autowired
    private TaskVersionService versionService;
    @Autowired
    private TaskInstanceService instanceService;
    @Autowired
    private TaskVersionRepo versionRepo;
    @Autowired
    private BpmnExecutor bpmnExecutor;
    @Autowired
    private BpmnInstanceDeletionTask deletionTask;
    @Autowired
    private TransformTemplateRepo templateRepo;
    @Autowired
    private DefaultSchedulingRegistrar registrar;
    @Autowired
    private ScheduleConfigService scheduleConfigService;
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * The same singleton Hooks bean the executor calls, so its calls list shows what the
     * completion SPI received, across all tests sharing this context.
     */
    @Autowired
    private Hooks hooks;

    /** DataETL, LogUtil and the scheduler's task lookup use the static context: make it this one. */
    @BeforeEach
    void makeThisContextCurrent() {
        // The two Spring callbacks are called by hand on a fresh instance: the bean factory first,
        // then the context, so both static holders point here before any test body runs.
        SpringUtil springUtil = new SpringUtil();
        springUtil.postProcessBeanFactory(context.getBeanFactory());
        springUtil.setApplicationContext(context);
    }

    /**
     * Walks one definition through its life: publish version 1, read it, enable it (chain present
     * and runnable), disable it (chain gone), then delete it.
     */
    @Test
    void aDefinitionRunsItsEffectiveVersionWhileEnabledAndIsDeletedOnlyWhenDisabled() {
        String code = code();
        Long id = define(code, "1");
        Long v1 = version(id, code, PLAIN);
        versionService.published(v1);

        // effectiveDefineById joins in the effective version's number and expression;
        // taskDefineById below gives the definition alone, so its version is null.
        TaskDefineDetailVO effective = defineService.effectiveDefineById(id);
        assertThat(effective.getVersion()).isEqualTo(1);
        assertThat(effective.getTaskSpel()).isEqualTo(PLAIN);
        assertThat(defineService.taskDefineById(id).getVersion()).isNull();

        TaskDefineQueryParamVO query = new TaskDefineQueryParamVO();
        query.setTaskCode(code);
        query.setVersionStatus(PublishStatus.EFFECTIVE.getCode());
        assertThat(defineService.taskDefineByParam(query)).singleElement()
                .satisfies(row -> assertThat(row.getTaskSpel()).isEqualTo(PLAIN));

        // Enabling registers the chain under the code and the effective version number, 1 here;
        // disabling below removes it again.
        defineService.updateStatusV(id);
        assertThat(bpmnExecutor.containChain(code, 1)).isTrue();
        assertThat(bpmnExecutor.start(code, 1).isSuccess()).isTrue();

        // an enabled definition is not deleted
        assertThat(defineService.updateDeleteFlag(List.of(id))).isZero();
        defineService.updateStatusX(id);
        assertThat(bpmnExecutor.containChain(code, 1)).isFalse();
        // Disabling leaves status 0, the state in which the delete flag can be set.
        assertThat(defineService.taskDefineById(id).getStatus()).isZero();

        TaskDefinePagingParamVO page = new TaskDefinePagingParamVO();
        page.setTaskCode(code);
        assertThat(defineService.taskDefinePageBy(page).getTotal()).isEqualTo(1);
        // updateDeleteFlag answers how many definitions it marked deleted: 0 above while enabled,
        // 1 now; the page then stops counting the row.
        assertThat(defineService.updateDeleteFlag(List.of(id))).isEqualTo(1);
        assertThat(defineService.taskDefinePageBy(page).getTotal()).isZero();
    }

    /**
     * Re-runs the start-up load and checks it picks only enabled definitions.
     */
    @Test
    void atStartTheEnabledDefinitionsGetTheChainOfTheirEffectiveVersion() throws Exception {
        String enabled = code();
        versionService.published(version(define(enabled, "1"), enabled, PLAIN));
        String disabled = code();
        Long disabledId = define(disabled, "1");
        versionService.published(version(disabledId, disabled, PLAIN));
        defineService.updateStatusX(disabledId);
        // The saved and published definition is counted as enabled without updateStatusV, yet
        // publishing alone registers no chain; only the load below does.
        assertThat(bpmnExecutor.containChain(enabled, 1)).isFalse();

        // Calling afterPropertiesSet again reruns the start-up load against the rows now in the
        // database.
        context.getBean(BpmnInitialize.class).afterPropertiesSet();
        // The chain is awaited with poll, the supplier giving null while it is missing, since the
        // load may finish after this call returns.
        poll(() -> bpmnExecutor.containChain(enabled, 1) ? true : null);
        assertThat(bpmnExecutor.containChain(disabled, 1)).isFalse();
    }

    @Test
    void twoEffectiveVersionsAreRefused() {
        String code = code();
        Long id = define(code, "1");
        for (Long v : List.of(version(id, code, PLAIN), version(id, code, PLAIN))) {
            // Writing EFFECTIVE straight through the repository skips publishing, which would
            // demote the other version, so two effective rows exist for one task.
            versionRepo.findById(v).ifPresent(row -> versionRepo.save(row.setStatus(PublishStatus.EFFECTIVE.getCode())));
        }
        // Both reading the effective version and enabling refuse the ambiguous state with the same
        // message.
        assertThatThrownBy(() -> defineService.effectiveDefineById(id)).hasMessage("存在多个生效中的版本");
        assertThatThrownBy(() -> defineService.updateStatusV(id)).hasMessage("存在多个生效中的版本");
    }

    @Test
    void versionsAreNumberedPerTaskAndOnePublishedVersionIsEffective() {
        String code = code();
        Long id = define(code, "1");
        Long v1 = version(id, code, PLAIN);
        Long v2 = version(id, code, "THEN(__start, __curr_loop, __end)");
        // Numbers run per task code: the second version saved for the code is 2 and starts as a
        // draft.
        assertThat(versionService.taskVersionById(v2).getVersion()).isEqualTo(2);
        assertThat(versionService.taskVersionById(v2).getStatus()).isEqualTo(PublishStatus.DRAFT.getCode());
        assertThat(versionService.queryMaxVersion(code)).isEqualTo(2);
        // With no effective version, queryEffectiveVersion answers 0 rather than null.
        assertThat(versionService.queryEffectiveVersion(code)).isZero();

        versionService.published(v1);
        assertThat(versionService.queryEffectiveVersion(code)).isEqualTo(1);
        versionService.published(v2);
        assertThat(versionService.queryEffectiveVersion(code)).isEqualTo(2);
        // Publishing v2 made the earlier effective v1 merely PUBLISHED, so at most one version per
        // task is effective.
        assertThat(versionService.taskVersionById(v1).getStatus()).isEqualTo(PublishStatus.PUBLISHED.getCode());

        // After deleting v1 the task's version page holds v2 alone.
        versionService.delete(v1);
        TaskVersionPagingParamVO page = new TaskVersionPagingParamVO();
        page.setTaskCode(code);
        assertThat(versionService.taskVersionPageBy(page).getRecords()).singleElement()
                .satisfies(row -> assertThat(row.getId()).isEqualTo(v2));
    }

    @Test
    void startRecordsTheInstanceWithItsStepsAndCallsTheHooks() {
        String code = code();
        // register adds a chain with no definition or version rows behind it; the run below is
        // still recorded as an instance.
        bpmnExecutor.register(code, 1, PLAIN);
        LiteflowResponse response = bpmnExecutor.start(code, 1, Map.of("k", "v"));

        assertThat(response.isSuccess()).isTrue();
        // The data passed to start comes back unchanged as the result data of StandardContext when
        // no node rewrites it.
        assertThat(response.getContextBean(StandardContext.class).getHttpResult().getData()).isEqualTo(Map.of("k", "v"));
        // The class named by the context SPI was added to the run as a context bean.
        assertThat(response.getContextBean(Hooks.ExtraContext.class)).isNotNull();
        TaskInstanceDetailVO instance = onlyInstance(code);
        assertThat(instance.getInstanceStatus()).isEqualTo("COMPLETE");
        // The remark joins a fixed prefix with the executed steps as LiteFlow lists them.
        assertThat(instance.getRemark()).isEqualTo("手动执行；执行步骤：__start==>__end");
        assertThat(instance.getEndTime()).isNotNull();
        // containsSubsequence tolerates calls from other tests in the shared list; the completion
        // hook got no throwable, hence "null".
        assertThat(hooks.calls).containsSubsequence("start " + code + " RUNNING", "complete " + code + " COMPLETE null");

        // a refreshed chain runs its new expression
        bpmnExecutor.refresh(code, 1, "THEN(__start, __curr_loop, __end)");
        assertThat(bpmnExecutor.start(code, 1).getExecuteStepStr()).isEqualTo("__start==>__curr_loop==>__end");

        // switched off, start refuses: the instance is interrupted with the reason
        BpmnProperties.BPMN_ENABLED = false;
        try {
            assertThat(bpmnExecutor.start(code, 1).isSuccess()).isFalse();
        } finally {
            BpmnProperties.BPMN_ENABLED = true;
        }
        // The refused run is still saved, as INTERRUPT with the refusal in its error message.
        TaskInstancePagingParamVO query = new TaskInstancePagingParamVO();
        query.setTaskCode(code);
        query.setInstanceStatus("INTERRUPT");
        assertThat(instanceService.taskInstancePageBy(query).getRecords()).singleElement()
                .satisfies(row -> assertThat(row.getErrorMessage()).contains("bpmn executor not enabled."));

        bpmnExecutor.destroy(code, 1);
        // Chains are named by the code, "_V" and the version, so destroy(code, 1) removed
        // "code_V1".
        assertThat(bpmnExecutor.chainAll()).doesNotContain(code + "_V1");
    }

    @Test
    void theIteratorTransformsEachElementOfTheListAndTheAspectLogsEachNode() {
        // The Velocity template renders a JSON object whose name is the element's name in upper
        // case.
        String template = template("{\"name\":\"$data.name.toUpperCase()\"}");
        String code = code();
        // The expression first binds t to a JSON string with the template code under TTC and the
        // result type under TRT, handed to __transform as its data; ITERATOR runs the DO body once
        // per list element.
        bpmnExecutor.register(code, 1, "t = '{\"TTC\":\"" + template + "\",\"TRT\":\"Object\"}';"
                + " THEN(__start, ITERATOR(__iterator).DO(THEN(__curr_loop, __transform.data(t))), __end)");
        String traceId = IdUtil.fastSimpleUUID();
        // The trace id is put in MDC before start so the instance and its node logs carry it, and
        // removed in finally so it does not follow later work on this thread.
        MDC.put(TracerUtils.TRACE_ID, traceId);
        LiteflowResponse response;
        try {
            response = bpmnExecutor.start(code, 1, List.of(Map.of("name", "ann"), Map.of("name", "bob")));
        } finally {
            MDC.remove(TracerUtils.TRACE_ID);
        }

        assertThat(response.isSuccess()).isTrue();
        assertThat(response.getExecuteStepStr()).isEqualTo(
                "__start==>__iterator==>__curr_loop==>__transform==>__curr_loop==>__transform==>__end");
        // Each pass overwrites the result, so what remains is the last element's: "bob" rendered
        // to {"name":"BOB"}.
        assertThat(response.getContextBean(StandardContext.class).getHttpResult().getData()).isEqualTo(Map.of("name", "BOB"));
        // The node log lines are then looked up in track_doc by that trace id; containsOnly allows
        // the repeats of the looped nodes but fails on any __start or __end line.
        assertThat(onlyInstance(code).getTraceId()).isEqualTo(traceId);
        // the aspect logs the business nodes, not __start and __end
        assertThat(jdbc.queryForList("select event_message from track_doc where trace_id = ? and event_message like '[BPMN][Node]%'",
                String.class, traceId)).containsOnly("[BPMN][Node] 节点(__iterator) 开始执行:", "[BPMN][Node] 节点(__iterator) 执行结束.",
                "[BPMN][Node] 节点(__curr_loop) 开始执行:", "[BPMN][Node] 节点(__curr_loop) 执行结束.",
                "[BPMN][Node] 节点(__transform) 开始执行:", "[BPMN][Node] 节点(__transform) 执行结束.");
    }

    @Test
    void aFailingNodeInterruptsTheInstanceWithItsError() {
        String code = code();
        // A template code that is never saved, so __transform fails on lookup.
        String unknown = "NO_" + code;
        bpmnExecutor.register(code, 1, "t = '{\"TTC\":\"" + unknown + "\"}'; THEN(__start, __transform.data(t), __end)");

        assertThat(bpmnExecutor.start(code, 1, Map.of()).isSuccess()).isFalse();
        TaskInstanceDetailVO instance = onlyInstance(code);
        assertThat(instance.getInstanceStatus()).isEqualTo("INTERRUPT");
        // The node's exception message becomes the instance's error message, naming the missing
        // code.
        assertThat(instance.getErrorMessage()).isEqualTo("[ETL] 转换模板不存在：" + unknown);
        // The steps stop at __transform: __end never ran after the failure.
        assertThat(instance.getRemark()).isEqualTo("手动执行；执行步骤：__start==>__transform");
    }

    @Test
    void transformRendersTheTemplateWithTheDataAndTheTools() {
        // $data is the map passed in, $beanFormat and $dateFormat are tools the transform
        // supplies, and $hook is the Greeter that greetingTool puts in the context.
        String template = template("$data.name|$beanFormat.getFieldValue($data, 'n')|$dateFormat.format('yyyy/MM', '2024-03-05 10:00:00')|$hook.greet($data.name)");
        // Traced: name "ann", field n gives 7, the date formats to "2024/03", and greet gives
        // "hello ann". DataETL is static and finds its beans through SpringUtil, hence the set-up
        // before each test.
        assertThat(DataETL.transform(template, Map.of("name", "ann", "n", 7))).isEqualTo("ann|7|2024/03|hello ann");
    }

    @Test
    void cronPublishSchedulesTheDefinitionAndAFiringRunsItsEffectiveVersion() throws Exception {
        String code = code();
        Long id = define(code, "1");
        versionService.published(version(id, code, PLAIN));
        // Enabled so the chain of version 1 exists when the schedule fires.
        defineService.updateStatusV(id);

        TaskCronPublishVO publish = new TaskCronPublishVO();
        publish.setTaskId(id);
        // A cron that almost never fires on its own, so the run below is triggered by hand.
        publish.setCron(YEARLY);
        assertThat(defineService.cronPublish(publish)).isTrue();
        // The schedule row is found by task code, giving the id needed to fire and then delete it.
        Long scheduleId = jdbc.queryForObject("select id from sys_schedule_config where task_code = ?", Long.class, code);
        try {
            assertThat(registrar.hasTask(code)).isTrue();
            // Publishing the same code again is refused while the registrar holds its task.
            assertThatThrownBy(() -> defineService.cronPublish(publish)).hasMessageContaining("Registered");

            // execute fires the schedule now; the run finishes elsewhere, so the COMPLETE instance
            // is awaited with poll.
            scheduleConfigService.execute(scheduleId);
            TaskInstanceDetailVO instance = poll(() -> {
                TaskInstancePagingParamVO query = new TaskInstancePagingParamVO();
                query.setTaskCode(code);
                query.setInstanceStatus("COMPLETE");
                return instanceService.taskInstancePageBy(query).getRecords().stream().findFirst().orElse(null);
            });
            // The fired run used the effective version, 1.
            assertThat(instance.getVersion()).isEqualTo(1);
        } finally {
            // Deleting in finally keeps the schedule row and its registered task from outliving
            // the test.
            scheduleConfigService.delete(List.of(scheduleId));
        }
    }

    @Test
    void theCleanerRegistersItselfAndDeletesOldEndedInstancesWithTheirSystemLogs() throws Exception {
        // The cleaner registers its own task under this name at start-up; the test waits for that
        // before relying on it.
        poll(() -> registrar.hasTask("__BpmnInstanceDeletionTask") ? true : null);

        String code = code();
        // The definition carries deletion strategy "1" from the define helper, which the cleaner
        // applies to this task's instances.
        versionService.published(version(define(code, "1"), code, PLAIN));
        // Three instances: ended and started two days ago, running and as old, ended and a minute
        // old.
        String oldDone = instance(code, "COMPLETE", 2);
        String oldRunning = instance(code, "RUNNING", 2);
        String recentDone = instance(code, "COMPLETE", 0);
        // Each log line is written under an instance's trace id, its last argument, so the cleaner
        // can find it.
        LogUtil.info(null, null, "old run", null, oldDone);
        LogUtil.info(null, null, "recent run", null, recentDone);

        // Runs one cleaning pass directly instead of waiting for its schedule.
        deletionTask.deletion();

        // Only the old ended instance is gone: the running one of the same age and the recent
        // ended one stay.
        TaskInstancePagingParamVO query = new TaskInstancePagingParamVO();
        query.setTaskCode(code);
        assertThat(instanceService.taskInstancePageBy(query).getRecords()).extracting(TaskInstanceDetailVO::getTraceId)
                .containsExactlyInAnyOrder(oldRunning, recentDone);
        // Its log lines went with it, while the recent instance's remain.
        assertThat(jdbc.queryForList("select trace_id from track_doc where trace_id in (?, ?)", String.class, oldDone, recentDone))
                .containsExactly(recentDone);
    }

    @Test
    void instancesAreSavedUpdatedAndDeletedByStrategyWithTheirTraceIds() {
        String code = code();
        // A running instance started a day ago; the helper answers its trace id.
        String traceId = instance(code, "RUNNING", 1);
        TaskInstanceDetailVO saved = onlyInstance(code);
        TaskInstanceSaveParamVO update = new TaskInstanceSaveParamVO();
        update.setId(saved.getId());
        update.setInstanceStatus("COMPLETE");
        // The update names only id and status, and the task code below shows the other fields are
        // kept.
        instanceService.update(update);
        assertThat(instanceService.taskInstanceById(saved.getId()).getInstanceStatus()).isEqualTo("COMPLETE");
        assertThat(instanceService.taskInstanceById(saved.getId()).getTaskCode()).isEqualTo(code);

        TaskInstanceDeleteParamVO delete = new TaskInstanceDeleteParamVO();
        delete.setTaskCode(code);
        delete.setInstanceStatus(List.of("COMPLETE"));
        // The instance started over a day ago, so it falls before beforeTime and matches code and
        // COMPLETE status.
        delete.setBeforeTime(LocalDateTime.now());
        // deleteInstance answers the trace ids of the instances it removed.
        assertThat(instanceService.deleteInstance(delete, "TEST")).containsExactly(traceId);
        // An empty parameter deletes nothing and answers an empty list.
        assertThat(instanceService.deleteInstance(new TaskInstanceDeleteParamVO(), "TEST")).isEmpty();
        // strategyPreview lists ten entries.
        assertThat(instanceService.strategyPreview()).hasSize(10);
    }

    /**
     * "BT_" plus 12 hex characters of a random UUID, so chains, definitions and instances of each
     * test differ from rows left by earlier runs.
     */
    private static String code() {
        return "BT_" + IdUtil.fastSimpleUUID().substring(0, 12);
    }

    private Long define(String code, String deletionStrategy) {
        TaskDefineSaveParamVO define = new TaskDefineSaveParamVO();
        define.setTaskCode(code);
        define.setTaskName("bpmn test " + code);
        define.setDeletionStrategy(deletionStrategy);
        return defineService.save(define);
    }

    /**
     * masId ties the version to the definition id; the service numbers it within the task code.
     */
    private Long version(Long defineId, String code, String expression) {
        TaskVersionSaveParamVO version = new TaskVersionSaveParamVO();
        version.setMasId(defineId);
        version.setTaskCode(code);
        version.setTaskSpel(expression);
        return versionService.save(version);
    }

    /** Saves an instance of the task started the given days ago; answers its trace id. */
    private String instance(String code, String status, int daysAgo) {
        TaskInstanceSaveParamVO instance = new TaskInstanceSaveParamVO();
        instance.setTaskCode(code);
        instance.setVersion(1);
        instance.setInstanceStatus(status);
        // One minute more than the whole days keeps the start time clear of the day boundary the
        // cleaner compares against.
        instance.setStartTime(LocalDateTime.now().minusDays(daysAgo).minusMinutes(1));
        instance.setTraceId(IdUtil.fastSimpleUUID());
        instanceService.save(instance);
        // The trace id is read back from the parameter object, where it was set above.
        return instance.getTraceId();
    }

    private String template(String content) {
        String code = "TT_" + IdUtil.fastSimpleUUID().substring(0, 12);
        // The template is saved with status 1 and its random code as both code and name; the
        // caller uses the code in TTC or DataETL.
        TransformTemplateDO template = new TransformTemplateDO().setTemplateCode(code).setTemplateName(code).setStatus(1).setContent(content);
        templateRepo.save(template);
        return code;
    }

    /**
     * Fails unless exactly one instance exists for the code, which the random code makes true for
     * a single run.
     */
    private TaskInstanceDetailVO onlyInstance(String code) {
        TaskInstancePagingParamVO query = new TaskInstancePagingParamVO();
        query.setTaskCode(code);
        List<? extends TaskInstanceDetailVO> records = instanceService.taskInstancePageBy(query).getRecords();
        assertThat(records).hasSize(1);
        return records.get(0);
    }

    /** What a module using the orchestration may give: the completion and context SPIs, a Velocity tool. */
    @TestConfiguration
    static class Hooks {

        /**
         * A copy-on-write list lets the hooks add entries while a test reads the list, with no
         * locking.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        @Bean
        BpmnCompleteSpi recordingCompleteSpi() {
            return new BpmnCompleteSpi() {
                @Override
                public void start(TaskInstanceRespVO instance) {
                    // Recorded as "start", the code and the status at that moment, which is
                    // RUNNING for a fresh run.
                    calls.add("start " + instance.getTaskCode() + " " + instance.getInstanceStatus());
                }

                @Override
                public void whenComplete(TaskInstanceRespVO instance, Throwable throwable) {
                    calls.add("complete " + instance.getTaskCode() + " " + instance.getInstanceStatus() + " " + throwable);
                }
            };
        }

        @Bean
        BpmnContextSpi extraContextSpi() {
            // The executor adds an instance of each class named here as a context bean of every
            // run.
            return () -> List.of(ExtraContext.class);
        }

        @Bean
        ToolContextSpi greetingTool() {
            // Puts a Greeter under "hook" in every Velocity context, so templates can call
            // $hook.greet.
            return velocityContext -> velocityContext.put("hook", new Greeter());
        }

        public static class ExtraContext {
        }

        public static class Greeter {
            public String greet(String name) {
                return "hello " + name;
            }
        }
    }
}
