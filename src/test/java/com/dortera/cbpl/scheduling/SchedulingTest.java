/*
 * Runs scheduling and its cloudt adapters in a full Spring Boot context with MockMvc, against the
 * database, Redis and the task center. Schedules are saved through ScheduleConfigService, which
 * also writes a linked task center config and, for active schedules, a trigger in
 * DefaultSchedulingRegistrar; firings and manual executions become task center instances that call
 * Probe by class and method name. Tests check triggers with registrar.hasTask, instances with SQL
 * on sys_rosefinch_instance, and broadcasts by subscribing to the Redis channels through listen.
 * The per-class lifecycle lets the @AfterAll method use instance fields: every schedule saved
 * through save, plus the one AutoRegistrar registers, is switched off and deleted there.
 */
package com.dortera.cbpl.scheduling;

import cn.hutool.core.util.IdUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.cloudt.scheduling.constant.ScheduleCloudtConstant;
import com.dortera.cbpl.cloudt.scheduling.domain.ScheduleMessage;
import com.dortera.cbpl.cloudt.tenant.annotation.TenantAsync;
import com.dortera.cbpl.cloudt.tenant.annotation.TenantCall;
import com.dortera.cbpl.multilingual.spi.MultilingualSpi;
import com.dortera.cbpl.rosefinch.data.service.RosefinchConfigService;
import com.dortera.cbpl.rosefinch.data.service.RosefinchInstanceService;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchConfigDetailVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.scheduling.data.service.ScheduleConfigService;
import com.dortera.cbpl.scheduling.data.service.ScheduleInstanceService;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigPagingParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigQueryParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigSaveParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceSaveParamVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleConfigDetailVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleConfigPagingVO;
import com.dortera.cbpl.scheduling.registrar.DefaultSchedulingRegistrar;
import com.dortera.cbpl.scheduling.spi.SchedulingRegistrarSpi;
import com.dortera.cbpl.tool.db.PagingVO;
import com.dortera.cbpl.tool.iam.IamUserSpi;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;
import com.dortera.cloudt.authorization.core.SecurityContextUtil;
import com.dortera.yst.common.base.ApiResult;
import com.dortera.yst.security.entity.GeneralUserDetails;
import com.dortera.yst.system.vo.SysUserDTO;
import com.elitescloud.boot.redis.util.RedisUtils;
import com.elitescloud.boot.tenant.client.common.TenantClient;
import com.elitescloud.cloudt.system.dto.SysTenantDTO;
import com.elitescloud.cloudt.tenant.config.support.TenantSession;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.listener.ChannelTopic;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static com.dortera.cbpl.rosefinch.RosefinchTestBase.poll;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Scheduling (035) and the cloudt adapters (003) in the program as configured, with what a module
 * using them gives: a task bean, a SchedulingRegistrarSpi that registers one task at start, and a
 * bean with tenant-annotated methods. The schedules a test saves are switched off (broadcast, so
 * no node keeps their trigger) and deleted when the class ends.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Import(SchedulingTest.Beans.class)
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class SchedulingTest {

    /** A cron that fires on January 1st only, so a trigger it has does not fire during a test. */
    private static final String YEARLY = "0 0 3 1 1 ?";

    @Autowired
    private ConfigurableApplicationContext context;
    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private ScheduleConfigService scheduleConfigService;
    @Autowired
    private ScheduleInstanceService scheduleInstanceService;
    /**
     * hasTask on this bean tells whether this node currently holds a trigger for a task code.
     */
    @Autowired
    private DefaultSchedulingRegistrar registrar;
    @Autowired
    private RosefinchConfigService rosefinchConfigService;
    @Autowired
    private RosefinchInstanceService rosefinchInstanceService;
    /**
     * Publishes on the schedule channels the way another node's change would arrive.
     */
    @Autowired
    private RedisUtils redisUtils;
    @Autowired
    private RedisConnectionFactory redisConnectionFactory;
    /**
     * One Probe bean is shared by every schedule in the class, so tests compare counters before
     * and after rather than reading absolute values.
     */
    @Autowired
    private Probe probe;
    @Autowired
    private TenantProbe tenantProbe;
    @Autowired
    private IamUserSpi iamUserSpi;
    @Autowired
    private MultilingualSpi multilingualSpi;

    /**
     * Schedule ids kept for cleanup; only schedules saved through save land here.
     */
    private final List<Long> saved = new ArrayList<>();
    /**
     * Containers opened by listen stay open until the class ends, so a queue keeps filling after
     * its test has finished.
     */
    private final List<RedisMessageListenerContainer> listening = new ArrayList<>();

    /**
     * The program's static bean lookups (hutool SpringUtil: the task center's consumer, the REFLECT
     * task's bean) hold the context started last; this test's context is made the current one.
     */
    @BeforeEach
    void makeThisContextCurrent() {
        SpringUtil springUtil = new SpringUtil();
        springUtil.postProcessBeanFactory(context.getBeanFactory());
        springUtil.setApplicationContext(context);
    }

    @AfterAll
    void switchOffAndDeleteTheSavedSchedules() throws Exception {
        // Subscribers are closed first, before the cleanup below publishes its own switch-off
        // messages.
        for (RedisMessageListenerContainer container : listening) {
            container.stop();
            container.destroy();
        }
        // The auto-registered schedule never goes through save, so it is looked up by code and its
        // schedule id is found through its task center id.
        ScheduleConfigQueryParamVO query = new ScheduleConfigQueryParamVO();
        query.setTaskCode(AutoRegistrar.CODE);
        scheduleConfigService.scheduleConfigByParam(query).forEach(task ->
                saved.add(jdbc.queryForObject("select id from sys_schedule_config where rosefinch_id = ?", Long.class, task.getRosefinchId())));
        for (Long id : saved) {
            // Existence is checked first because some tests delete their own schedule, and
            // inactive or delete is never called on an id already gone.
            if (jdbc.queryForObject("select count(*) from sys_schedule_config where id = ?", Long.class, id) > 0) {
                // Switched off before deletion so the inactive broadcast reaches each node and
                // drops the trigger.
                scheduleConfigService.inactive(id);
                scheduleConfigService.delete(List.of(id));
            }
        }
    }

    @Test
    void aRegistrarSpiTaskIsSavedOnceAtStartAndFiresOnItsCronThroughTheTaskCenter() throws Exception {
        // Polled rather than checked once, so the test does not depend on whether start-up
        // registration has finished when it begins.
        poll(() -> registrar.hasTask(AutoRegistrar.CODE) ? true : null);
        // Exactly one row: the code is random per class load, so rows from earlier runs cannot
        // count, and registration at start adds no duplicate.
        assertThat(jdbc.queryForObject("select count(*) from sys_schedule_config where task_code = ?", Long.class, AutoRegistrar.CODE))
                .isEqualTo(1);
        // the program's own purge task registers itself the same way
        assertThat(registrar.hasTask("__InstanceDeletionTask")).isTrue();

        // With a two-second cron, two runs need about four seconds, well inside poll's one-minute
        // limit.
        poll(() -> probe.autoRuns.get() >= 2 ? true : null);
        // each firing is a task center instance, run automatically under the cluster lock of its key
        poll(() -> jdbc.queryForObject("select count(*) from sys_rosefinch_instance where task_code = ? and instance_status = 'COMPLETE'"
                + " and run_type = '自动执行'", Long.class, AutoRegistrar.CODE) >= 2 ? true : null);
        // ShedLock keeps one row per lock name and reuses it on each firing, so two or more runs
        // still leave a count of 1.
        assertThat(jdbc.queryForObject("select count(*) from shedlock where name = ?", Long.class, AutoRegistrar.CODE)).isEqualTo(1);

        // The list filtered by this code and COMPLETE must already hold an automatic run, with its
        // task name and end time filled in.
        mvc.perform(post("/schedule/instance/list").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"taskCodeName\":\"" + AutoRegistrar.CODE + "\",\"instanceStatus\":\"COMPLETE\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value(200))
                .andExpect(jsonPath("$.data.records[0].taskCode").value(AutoRegistrar.CODE))
                .andExpect(jsonPath("$.data.records[0].taskName").value("auto test task"))
                .andExpect(jsonPath("$.data.records[0].endTime").isNotEmpty());
    }

    @Test
    void saveWritesTheTaskCenterConfigThenTheScheduleAndKeepsTheTriggerInStep() {
        String code = code("SAVE");
        // Active with the yearly cron, so a trigger exists but does not fire while the test runs.
        Long id = save(code, "tick", YEARLY, 1, null);

        ScheduleConfigDetailVO detail = scheduleConfigService.scheduleConfigById(id);
        assertThat(detail.getTaskCode()).isEqualTo(code);
        assertThat(detail.getClassName()).isEqualTo(Probe.class.getName());
        assertThat(detail.getMethod()).isEqualTo("tick");
        assertThat(detail.getStatus()).isEqualTo(1);
        // A schedule saved this way is tagged ST_BUSINESS.
        assertThat(detail.getTaskTag()).isEqualTo("ST_BUSINESS");
        // The schedule and its task center config are joined by rosefinchId and share the same
        // task code.
        RosefinchConfigDetailVO rosefinch = rosefinchConfigService.rosefinchConfigById(detail.getRosefinchId());
        assertThat(rosefinch.getTaskCode()).isEqualTo(code);
        assertThat(rosefinch.getTaskType()).isEqualTo(2);
        assertThat(registrar.hasTask(code)).isTrue();
        assertThat(scheduleConfigService.taskCodes()).contains(code);

        ScheduleConfigPagingParamVO page = new ScheduleConfigPagingParamVO();
        page.setTaskCodeName(code);
        // Filtering by the unique code gives exactly one record.
        PagingVO<ScheduleConfigPagingVO> found = scheduleConfigService.scheduleConfigPageBy(page);
        assertThat(found.getTotal()).isEqualTo(1);
        assertThat(found.getRecords().get(0).getRosefinchId()).isEqualTo(detail.getRosefinchId());

        // A second save without an id is refused because the code is taken.
        assertThatThrownBy(() -> save(code, "tick", YEARLY, 1, null)).hasMessageContaining("已存在");

        // Same id with a new cron: save updates in place, keeps the same rosefinchId and leaves a
        // trigger, so rescheduling does not drop the task.
        ScheduleConfigSaveParamVO change = param(code, "tick", "0 0 4 1 1 ?", 1, null);
        change.setId(id);
        assertThat(scheduleConfigService.save(change)).isEqualTo(id);
        assertThat(scheduleConfigService.scheduleConfigById(id).getCron()).isEqualTo("0 0 4 1 1 ?");
        assertThat(scheduleConfigService.scheduleConfigById(id).getRosefinchId()).isEqualTo(detail.getRosefinchId());
        assertThat(registrar.hasTask(code)).isTrue();

        // stopImmediately works by task code and cancels this node's trigger.
        assertThat(scheduleConfigService.stopImmediately(code)).isTrue();
        assertThat(registrar.hasTask(code)).isFalse();

        // Deleting the schedule also removes its linked task center config.
        scheduleConfigService.delete(List.of(id));
        assertThat(jdbc.queryForObject("select count(*) from sys_schedule_config where id = ?", Long.class, id)).isZero();
        assertThat(rosefinchConfigService.rosefinchConfigById(detail.getRosefinchId())).isNull();

        // an inactive schedule gets no trigger
        String inactive = code("OFF");
        // Saved with status 0, so no trigger is created.
        save(inactive, "tick", YEARLY, 0, null);
        assertThat(registrar.hasTask(inactive)).isFalse();

        // switching a schedule off through save cancels its trigger
        String off = code("OFF");
        ScheduleConfigSaveParamVO switchOff = param(off, "tick", YEARLY, 0, null);
        // Saved active first so a trigger exists, then saved again under the same id with status
        // 0.
        switchOff.setId(save(off, "tick", YEARLY, 1, null));
        scheduleConfigService.save(switchOff);
        assertThat(registrar.hasTask(off)).isFalse();
    }

    @Test
    void previewListsTheNextTwentyFireTimesOfTheCron() {
        // Status 0 is enough: preview works from the stored cron and needs no trigger.
        Long id = save(code("PREVIEW"), "tick", "0 15 10 * * ?", 0, null);
        List<String> times = scheduleConfigService.preview(id);
        assertThat(times).hasSize(20);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime first = LocalDateTime.parse(times.get(0), format);
        // The first entry is 10:15 today if that is still ahead, otherwise 10:15 tomorrow, so it
        // always falls within the next 24 hours.
        assertThat(first).isAfter(LocalDateTime.now()).isBefore(LocalDateTime.now().plusDays(1));
        for (int i = 0; i < times.size(); i++) {
            // Entry i must be the first time plus i days; if the first is 10:15 on some day, entry
            // 19 is 10:15 nineteen days later.
            assertThat(LocalDateTime.parse(times.get(i), format)).isEqualTo(first.plusDays(i)).matches(t -> t.getHour() == 10 && t.getMinute() == 15);
        }
    }

    @Test
    void onlyARunningInstanceIsStoppedAndTheStopListenerOfItsNodeEndsIt() throws Exception {
        Long done = save(code("DONE"), "tick", YEARLY, 1, null);
        // Snapshot taken because other schedules in the class also call tick.
        int ticks = probe.ticks.get();
        // execute runs the schedule now through the task center, whatever its cron.
        scheduleConfigService.execute(done);
        RosefinchInstanceDetailVO finished = poll(() -> instanceOf(done, "COMPLETE"));
        assertThat(probe.ticks.get()).isGreaterThan(ticks);
        assertThat(finished.getRunType()).isEqualTo("手动执行");
        // MockMvc rethrows the controller's exception wrapped, so the refusal to stop a completed
        // instance is checked on the root cause message.
        assertThatThrownBy(() -> mvc.perform(post("/schedule/instance/stop").param("instanceId", finished.getId().toString())))
                .hasRootCauseMessage("当前实例状态(已完成)不能终止");

        // A closed gate makes hold block until countDown or 30 seconds, keeping the instance
        // RUNNING long enough to be stopped.
        probe.gate = new CountDownLatch(1);
        try {
            Long holding = save(code("HOLD"), "hold", YEARLY, 1, null);
            scheduleConfigService.execute(holding);
            RosefinchInstanceDetailVO running = poll(() -> instanceOf(holding, "RUNNING"));
            mvc.perform(post("/schedule/instance/stop").param("instanceId", running.getId().toString()))
                    .andExpect(status().isOk())
                    .andExpect(jsonPath("$.data").value(true));
            // the node running the instance received the stop and ended it
            RosefinchInstanceDetailVO stopped = poll(() -> {
                RosefinchInstanceDetailVO instance = rosefinchInstanceService.rosefinchInstanceById(running.getId());
                // A non-null remark shows that the stop listener has ended the instance.
                return instance.getRemark() != null ? instance : null;
            });
            assertThat(stopped.getRemark()).startsWith("手动终止：");
            assertThat(stopped.getEndTime()).isNotNull();
        } finally {
            // Released in finally so the blocked task thread ends at once, whether or not the
            // assertions passed.
            probe.gate.countDown();
        }

        // The schedule module answers the same five statuses, with RUNNING in second place.
        mvc.perform(get("/schedule/instance/status"))
                .andExpect(jsonPath("$.data.length()").value(5))
                .andExpect(jsonPath("$.data[1].value").value("RUNNING"));
    }

    @Test
    void thePurgeTaskDeletesEndedInstancesOlderThanEachSchedulesStrategy() throws Exception {
        // Strategies are strings: "3" should remove ended instances older than three days, while
        // "0" and null should keep everything, as the checks below expect.
        Long threeDays = save(code("KEEP3"), "tick", YEARLY, 0, "3");
        Long never = save(code("KEEP0"), "tick", YEARLY, 0, "0");
        Long blank = save(code("KEEPNULL"), "tick", YEARLY, 0, null);
        // Four days back is past the three-day strategy, so the ended COMPLETE and INTERRUPT rows
        // are due for removal.
        Long oldComplete = instance(threeDays, "COMPLETE", 4);
        Long oldInterrupt = instance(threeDays, "INTERRUPT", 4);
        // Old but still RUNNING, so it must survive the purge.
        Long oldRunning = instance(threeDays, "RUNNING", 4);
        // Two days back is inside three days, so it is kept.
        Long recentComplete = instance(threeDays, "COMPLETE", 2);
        Long notDeleted = instance(never, "COMPLETE", 10);
        Long noStrategy = instance(blank, "STOP", 10);

        // run the program's purge task now, through the task center, as its schedule would
        ScheduleConfigQueryParamVO query = new ScheduleConfigQueryParamVO();
        query.setTaskCode("__InstanceDeletionTask");
        // execute takes a schedule id, so the purge task's id is found through its task center id.
        Long rosefinchId = scheduleConfigService.scheduleConfigByParam(query).get(0).getRosefinchId();
        scheduleConfigService.execute(jdbc.queryForObject("select id from sys_schedule_config where rosefinch_id = ?", Long.class, rosefinchId));

        // Polling until one due row is gone shows the purge has run; the other rows are then
        // checked once.
        poll(() -> exists(oldComplete) ? null : true);
        assertThat(exists(oldInterrupt)).isFalse();
        assertThat(exists(oldRunning)).isTrue();
        assertThat(exists(recentComplete)).isTrue();
        assertThat(exists(notDeleted)).isTrue();
        assertThat(exists(noStrategy)).isTrue();
    }

    @Test
    void activeAndInactiveAreBroadcastAndEachNodeResetsOrCancelsTheTrigger() throws Exception {
        // Registered with TenantClient so the signed-in user's tenant id can be resolved to a
        // tenant code.
        SysTenantDTO tenant = tenant("SCH_TN_" + IdUtil.fastSimpleUUID().substring(0, 6));
        SysUserDTO user = new SysUserDTO();
        user.setId(System.nanoTime());
        user.setTenantId(tenant.getId());
        String code = code("SYNC");
        // Saved inactive so the test starts with no trigger, as the next line checks.
        Long id = save(code, "tick", YEARLY, 0, null);
        Long rosefinchId = scheduleConfigService.scheduleConfigById(id).getRosefinchId();
        assertThat(registrar.hasTask(code)).isFalse();

        // what another node publishes reaches this node's listeners: they add, then cancel the trigger
        ScheduleMessage fromOtherNode = new ScheduleMessage();
        // Only the task center id is set; the listeners look the schedule up by it.
        fromOtherNode.setRosefinchId(rosefinchId);
        redisUtils.publishMessage(ScheduleCloudtConstant.SCHEDULE_ACTIVE_CHANNEL, fromOtherNode);
        // The active listener adds the trigger, and the inactive message below cancels it again.
        poll(() -> registrar.hasTask(code) ? true : null);
        redisUtils.publishMessage(ScheduleCloudtConstant.SCHEDULE_INACTIVE_CHANNEL, fromOtherNode);
        poll(() -> registrar.hasTask(code) ? null : true);

        // this node publishes its changes, with the tenant of the signed-in user
        BlockingQueue<Object> active = listen(ScheduleCloudtConstant.SCHEDULE_ACTIVE_CHANNEL);
        BlockingQueue<Object> inactive = listen(ScheduleCloudtConstant.SCHEDULE_INACTIVE_CHANNEL);
        // Signing in lets active publish with this user's tenant; logout runs in finally so the
        // sign-in does not carry into later tests on this thread.
        SecurityContextUtil.login(new GeneralUserDetails(user));
        try {
            scheduleConfigService.active(id);
        } finally {
            SecurityContextUtil.logout();
        }
        ScheduleMessage message = (ScheduleMessage) active.poll(10, TimeUnit.SECONDS);
        assertThat(message.getRosefinchId()).isEqualTo(rosefinchId);
        // The tenant code comes from the user's tenant id through the tenant registered above.
        assertThat(message.getTenantCode()).isEqualTo(tenant.getTenantCode());
        // active also switches the linked task center config on.
        assertThat(rosefinchConfigService.rosefinchConfigById(rosefinchId).getStatus()).isEqualTo(1);
        // the node's own message resets the trigger once more (cancel, then add)
        poll(() -> registrar.hasTask(code) ? true : null);

        // Called without a signed-in user; the checks below read only the id and the status.
        scheduleConfigService.inactive(id);
        assertThat(((ScheduleMessage) inactive.poll(10, TimeUnit.SECONDS)).getRosefinchId()).isEqualTo(rosefinchId);
        assertThat(rosefinchConfigService.rosefinchConfigById(rosefinchId).getStatus()).isZero();
        poll(() -> registrar.hasTask(code) ? null : true);
    }

    @Test
    void tenantAnnotationsRunTheMethodUnderTheNamedTenantOrAsyncUnderTheCallers() throws Exception {
        // The named tenant must be registered for TenantCall's code to resolve; the caller gets a
        // fresh random code.
        SysTenantDTO named = tenant(TenantProbe.TENANT);
        SysTenantDTO caller = tenant("SCH_TC_" + IdUtil.fastSimpleUUID().substring(0, 6));

        // The caller's tenant is bound on the test thread and cleared in finally.
        TenantSession.setCurrentTenant(caller);
        try {
            // Both annotation forms, the tenantCode attribute and the plain value, switch the
            // method to the named tenant.
            assertThat(tenantProbe.underNamedTenant()).isEqualTo(named.getTenantCode());
            assertThat(tenantProbe.underTenantNamedByValue()).isEqualTo(named.getTenantCode());
            // the caller's tenant is bound again afterwards
            assertThat(TenantSpiUtil.currentTenantCode()).isEqualTo(caller.getTenantCode());

            CompletableFuture<String> seen = new CompletableFuture<>();
            // The caller gets a successful ApiResult in place of the method's own return value,
            // while the method body runs on another thread.
            Object answer = tenantProbe.asyncUnderCallersTenant(seen);
            assertThat(answer).isInstanceOf(ApiResult.class);
            assertThat(((ApiResult<?>) answer).isSuccess()).isTrue();
            // "other thread" proves the body left the test thread, and the caller's code proves
            // the tenant travelled with it instead of the named one.
            assertThat(seen.get(10, TimeUnit.SECONDS)).isEqualTo("other thread|" + caller.getTenantCode());
        } finally {
            TenantSession.clearCurrentTenant();
        }
    }

    @Test
    void theCloudtSpisAnswerFromTheSignInLanguageAndTenantStandIns() {
        // Nobody is signed in when the test starts.
        assertThat(iamUserSpi.isLogin()).isFalse();
        SysUserDTO user = new SysUserDTO();
        user.setId(4242L);
        SecurityContextUtil.login(new GeneralUserDetails(user));
        try {
            assertThat(iamUserSpi.isLogin()).isTrue();
            assertThat(iamUserSpi.currentUserId()).isEqualTo(4242L);
            assertThat(iamUserSpi.currentUserIdStr()).isEqualTo("4242");
        } finally {
            SecurityContextUtil.logout();
        }

        // Locale.US is read back as language and country joined by an underscore; the locale is
        // reset in finally.
        LocaleContextHolder.setLocale(Locale.US);
        try {
            assertThat(multilingualSpi.obtainLanguage()).isEqualTo("en_US");
        } finally {
            LocaleContextHolder.resetLocaleContext();
        }
    }

    private String code(String what) {
        // For example code("SAVE") gives "SCH_SAVE_" plus eight UUID characters, so two calls with
        // the same word still give different codes.
        return "SCH_" + what + "_" + IdUtil.fastSimpleUUID().substring(0, 8);
    }

    private ScheduleConfigSaveParamVO param(String code, String method, String cron, Integer status, String deletionStrategy) {
        ScheduleConfigSaveParamVO param = new ScheduleConfigSaveParamVO();
        param.setTaskCode(code);
        param.setTaskName("test " + code);
        // Every test schedule calls the shared Probe bean by class name.
        param.setClassName(Probe.class.getName());
        param.setMethod(method);
        param.setCron(cron);
        param.setStatus(status);
        param.setDeletionStrategy(deletionStrategy);
        return param;
    }

    private Long save(String code, String method, String cron, Integer status, String deletionStrategy) {
        Long id = scheduleConfigService.save(param(code, method, cron, status, deletionStrategy));
        // Recorded so the @AfterAll method switches the schedule off and deletes it.
        saved.add(id);
        return id;
    }

    /** The latest instance of the schedule in that status, or null. */
    private RosefinchInstanceDetailVO instanceOf(Long scheduleId, String instanceStatus) {
        String code = scheduleConfigService.scheduleConfigById(scheduleId).getTaskCode();
        // Highest id first, mapped to the instance detail, or null so that poll keeps trying.
        return jdbc.queryForList("select id from sys_rosefinch_instance where task_code = ? and instance_status = ? order by id desc",
                        Long.class, code, instanceStatus).stream()
                .findFirst().map(rosefinchInstanceService::rosefinchInstanceById).orElse(null);
    }

    /** Saves an instance of the schedule that started the given number of days ago. */
    private Long instance(Long scheduleId, String instanceStatus, int daysAgo) {
        // Writes an instance row straight through ScheduleInstanceService, with a start time the
        // given number of days back, so the purge has aged rows to judge.
        ScheduleConfigDetailVO schedule = scheduleConfigService.scheduleConfigById(scheduleId);
        ScheduleInstanceSaveParamVO instance = new ScheduleInstanceSaveParamVO();
        instance.setMasId(schedule.getRosefinchId());
        instance.setTaskCode(schedule.getTaskCode());
        instance.setTaskName(schedule.getTaskName());
        instance.setInstanceStatus(instanceStatus);
        instance.setStartTime(LocalDateTime.now().minusDays(daysAgo));
        return scheduleInstanceService.save(instance);
    }

    private boolean exists(Long instanceId) {
        // A null answer means the row has been deleted.
        return scheduleInstanceService.scheduleInstanceById(instanceId) != null;
    }

    private static SysTenantDTO tenant(String code) {
        SysTenantDTO tenant = new SysTenantDTO();
        // nanoTime gives each tenant a distinct id; addTenant makes it known to TenantClient.
        tenant.setId(System.nanoTime());
        tenant.setTenantCode(code);
        tenant.setTenantName(code);
        TenantClient.addTenant(tenant);
        return tenant;
    }

    /** The messages published on the channel from now on, read as the program's subscribers read them. */
    private BlockingQueue<Object> listen(String channel) throws InterruptedException {
        BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        RedisMessageListenerContainer container = new RedisMessageListenerContainer();
        container.setConnectionFactory(redisConnectionFactory);
        container.addMessageListener((message, pattern) -> received.add(new JdkSerializationRedisSerializer().deserialize(message.getBody())),
                new ChannelTopic(channel));
        container.afterPropertiesSet();
        container.start();
        // Closed in the @AfterAll method, not at the end of the test.
        listening.add(container);
        // Half a second for the subscription to take effect before the caller publishes.
        Thread.sleep(500);
        return received;
    }

    @TestConfiguration
    static class Beans {

        @Bean
        Probe probe() {
            return new Probe();
        }

        @Bean
        AutoRegistrar autoRegistrar() {
            return new AutoRegistrar();
        }

        @Bean
        TenantProbe tenantProbe() {
            return new TenantProbe();
        }
    }

    /** The bean the test schedules call by class and method name. */
    public static class Probe {

        final AtomicInteger autoRuns = new AtomicInteger();
        final AtomicInteger ticks = new AtomicInteger();
        /**
         * The default gate of count 0 lets hold return at once; volatile so the task thread sees a
         * gate a test installs.
         */
        volatile CountDownLatch gate = new CountDownLatch(0);

        public void autoTick() {
            autoRuns.incrementAndGet();
        }

        public void tick() {
            ticks.incrementAndGet();
        }

        public void hold() throws InterruptedException {
            // The await result is ignored, so a gate never opened still ends the run after 30
            // seconds.
            gate.await(30, TimeUnit.SECONDS);
        }
    }

    /** A module's task, registered at start: every two seconds, Probe.autoTick. */
    static class AutoRegistrar implements SchedulingRegistrarSpi {

        /**
         * Random per class load, so rows left by another run do not match this code.
         */
        static final String CODE = "SCH_AUTO_" + IdUtil.fastSimpleUUID().substring(0, 8);

        @Override
        public boolean autoRegister() {
            return true;
        }

        @Override
        public ScheduleConfigSaveParamVO registerTask() {
            ScheduleConfigSaveParamVO param = new ScheduleConfigSaveParamVO();
            param.setTaskCode(CODE);
            param.setTaskName("auto test task");
            param.setClassName(Probe.class.getName());
            param.setMethod("autoTick");
            param.setCron("*/2 * * * * ?");
            param.setStatus(1);
            return param;
        }
    }

    /** Methods run under a tenant by the tenant annotations. */
    public static class TenantProbe {

        static final String TENANT = "SCH_TENANT_NAMED";

        @TenantCall(tenantCode = TENANT)
        public String underNamedTenant() {
            return TenantSpiUtil.currentTenantCode();
        }

        @TenantCall(TENANT)
        public String underTenantNamedByValue() {
            return TenantSpiUtil.currentTenantCode();
        }

        @TenantAsync
        public Object asyncUnderCallersTenant(CompletableFuture<String> seen) {
            // Marks whether the body ran on the test's main thread or on another one.
            String thread = Thread.currentThread().getName().startsWith("main") ? "main" : "other thread";
            seen.complete(thread + "|" + TenantSpiUtil.currentTenantCode());
            // The caller never sees this value; it gets an ApiResult instead.
            return "not returned";
        }
    }
}
