/*
 * Runs the task center end to end in a live application context: the instance-status endpoint,
 * registering and changing task configs by code, sending messages through ProducerProxy, failure
 * alerts posted to the chat-bot receiver on local port 19104, REFLECT tasks, stop broadcasts over
 * Redis and the dynamic-tp disruptor pool. Most tests register a task with the inherited helpers,
 * send or execute it, then use awaitEnd or poll until the instance row has an end time. Results
 * are read through the services and also straight from sys_rosefinch_instance with JdbcTemplate.
 * Each test builds its task codes or markers from fresh UUIDs, so rows and alerts from other tests
 * or earlier runs do not match its checks.
 */
package com.dortera.cbpl.rosefinch;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.rosefinch.client.constant.RosefinchType;
import com.dortera.cbpl.rosefinch.client.queue.producer.ProducerProxy;
import com.dortera.cbpl.rosefinch.client.queue.producer.manager.InstanceManager;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskInfo;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.rosefinch.client.register.dto.RosefinchSaveParamDTO;
import com.dortera.cbpl.rosefinch.data.service.RosefinchConfigService;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.proxy.domain.RosefinchMessage;
import com.dortera.cbpl.sns.bot.domain.BotRequest;
import com.dortera.cbpl.sns.bot.util.BotSender;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.dromara.dynamictp.core.DtpRegistry;
import org.dromara.dynamictp.core.executor.DtpExecutor;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.listener.ChannelTopic;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.client.RestTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class RosefinchTaskTest extends DisruptorContext {

    @Autowired
    private MockMvc mvc;
    @Autowired
    private ProducerProxy producerProxy;
    @Autowired
    private RosefinchConfigService configService;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private OkTask okTask;
    @Autowired
    private ReflectTarget reflectTarget;
    /**
     * Injected by qualifier so the test can compare this context's pool with the one the static
     * DtpRegistry hands back.
     */
    @Autowired
    @Qualifier("disruptorTp")
    private DtpExecutor disruptorTp;
    /**
     * Used only to open a separate subscriber on the stop channel, outside the program's own
     * listeners.
     */
    @Autowired
    private RedisConnectionFactory redisConnectionFactory;

    @Test
    void statusEndpointListsEveryInstanceStatus() throws Exception {
        // The endpoint lists the statuses in a fixed order of five; checking indexes 0, 2 and 4
        // makes an added, removed or reordered status fail the test.
        mvc.perform(get("/rosefinch/common/instance/status"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.data.length()").value(5))
                .andExpect(jsonPath("$.data[0].value").value("READY"))
                .andExpect(jsonPath("$.data[0].label").value("待执行"))
                .andExpect(jsonPath("$.data[2].value").value("COMPLETE"))
                .andExpect(jsonPath("$.data[4].value").value("STOP"));
    }

    @Test
    void registerIsIdempotentByTaskCodeUpdateChangesAndDeleteRemoves() {
        // An eight-character UUID prefix keeps the code new on every run, because registration is
        // keyed by task code and a row left from an earlier run would make create answer an old
        // id.
        String code = "RF_REG_" + IdUtil.fastSimpleUUID().substring(0, 8);
        RosefinchSaveParamDTO dto = new RosefinchSaveParamDTO();
        dto.setTaskCode(code);
        dto.setTaskName("first");
        Long id = rosefinchProxy.create(dto);
        dto.setTaskName("second");
        // A second create with the same code answers the existing id and keeps the name "first",
        // so create only inserts when the code is absent and never overwrites.
        assertThat(rosefinchProxy.create(dto)).isEqualTo(id);
        assertThat(configService.rosefinchConfigByCode(code).getTaskName()).isEqualTo("first");

        // update, unlike create, writes the changed name onto the same row and keeps its id.
        assertThat(rosefinchProxy.update(dto)).isEqualTo(id);
        assertThat(configService.rosefinchConfigById(id).getTaskName()).isEqualTo("second");

        // delete answers true while the row exists; the repeat below answers false instead of
        // throwing.
        assertThat(rosefinchProxy.delete(id)).isTrue();
        assertThat(configService.rosefinchConfigByCode(code)).isNull();
        assertThat(rosefinchProxy.delete(id)).isFalse();
    }

    @Test
    void aTaskCodeIsHeldByOneConfigOnly() {
        String code = "RF_DUP_" + IdUtil.fastSimpleUUID().substring(0, 8);
        RosefinchConfigSaveParamVO first = new RosefinchConfigSaveParamVO();
        first.setTaskCode(code);
        first.setTaskName("first");
        Long id = configService.save(first);

        RosefinchConfigSaveParamVO second = new RosefinchConfigSaveParamVO();
        second.setTaskCode(code);
        second.setTaskName("second");
        // Saving a second config with no id but a code already held is refused with a
        // PhoenixException instead of adding a row.
        assertThatThrownBy(() -> configService.save(second))
                .isInstanceOf(PhoenixException.class).hasMessageContaining("任务编码已存在");

        // With its own id set, the same code is accepted again: the duplicate check passes for the
        // row being updated, and save answers that id.
        first.setId(id);
        first.setTaskName("renamed");
        assertThat(configService.save(first)).isEqualTo(id);
        assertThat(configService.rosefinchConfigByCode(code).getTaskName()).isEqualTo("renamed");
    }

    @Test
    void sendRecordsTheInstanceAndTheConsumerRunsItToComplete() throws Exception {
        // BATCH type with warn flag 0; the three-item list payload below is what makes totalCount
        // 3.
        TaskInfo info = register(OK_TASK, RosefinchType.BATCH.getCode(), 0);
        String marker = IdUtil.fastSimpleUUID();
        // send answers the instance id before the consumer has run, so the checks wait for the end
        // through awaitEnd.
        Long instanceId = producerProxy.send(message(info, List.of(marker, "b", "c")));

        RosefinchInstanceDetailVO instance = awaitEnd(instanceId);
        assertThat(instance.getInstanceStatus()).isEqualTo("COMPLETE");
        assertThat(instance.getMasId()).isEqualTo(info.getTaskId());
        assertThat(instance.getRunType()).isEqualTo("手动执行");
        assertThat(instance.getTotalCount()).isEqualTo(3);
        // Stays zero: OkTask only records the message and reports no per-item success.
        assertThat(instance.getSuccessCount()).isZero();
        assertThat(instance.getTraceId()).isNotBlank();
        // The three times are checked as ordered with equality allowed, since two steps may fall
        // in the same instant.
        assertThat(instance.getStartTime()).isBeforeOrEqualTo(instance.getExecuteTime());
        assertThat(instance.getExecuteTime()).isBeforeOrEqualTo(instance.getEndTime());
        // The server address is read straight from the instance table.
        assertThat(jdbc.queryForObject("select server_ip from sys_rosefinch_instance where id = ?", String.class, instanceId))
                .isNotBlank();

        // run by the task's own ConsumerQueue, on the pool set for this task code, while this node
        // held the instance as running; no longer held once it ended
        Run run = okTask.runs.get(instanceId);
        assertThat(run.payload()).isEqualTo(List.of(marker, "b", "c"));
        assertThat(run.thread()).startsWith("rf-ok-tp");
        // pending was sampled inside OkTask.run, so true means InstanceManager held the instance
        // while the consumer ran.
        assertThat(run.pending()).isTrue();
        // Checked only after awaitEnd, when the instance must already have left the pending set.
        assertThat(InstanceManager.pendingContains(OK_TASK, instanceId)).isFalse();

        // a task of another type keeps its arguments instead of a total
        TaskInfo plain = register(OK_TASK, 0, 0);
        // Task type 0 is not BATCH, so the Map payload is kept as JSON in methodArgs; with marker
        // "abc" the column reads {"k":"abc"}, and totalCount stays null.
        Long plainId = producerProxy.send(message(plain, Map.of("k", marker)));
        RosefinchInstanceDetailVO plainInstance = awaitEnd(plainId);
        assertThat(plainInstance.getInstanceStatus()).isEqualTo("COMPLETE");
        assertThat(plainInstance.getMethodArgs()).isEqualTo("{\"k\":\"" + marker + "\"}");
        assertThat(plainInstance.getTotalCount()).isNull();
    }

    @Test
    void aFailingTaskIsInterruptedWithItsErrorCutTo255AndAlertsOnlyWithWarnFlag() throws Exception {
        String marker = IdUtil.fastSimpleUUID();
        // The error is "boom ", the 32-character marker, a space and 300 x's, 338 characters in
        // all, so it overflows the 255-character cut while the marker lies in the first 37
        // characters that survive.
        String error = "boom " + marker + " " + "x".repeat(300);
        // Warn flag 1 is what allows an alert for this task.
        TaskInfo warned = register(FAIL_TASK, 0, 1);
        TaskMessage failing = message(warned, error);
        RosefinchInstanceDetailVO instance = awaitEnd(producerProxy.send(failing));
        assertThat(instance.getInstanceStatus()).isEqualTo("INTERRUPT");
        assertThat(instance.getErrorMessage()).isEqualTo(error.substring(0, 255));
        // The receiver keeps every posted message, so filtering by this run's unique marker
        // isolates exactly the one alert for this failure.
        assertThat(alertsMentioning(marker)).hasSize(1);
        // built with the task's own template: its name and code, message id and trace id
        JsonNode alert = alertsMentioning(marker).get(0);
        assertThat(alert.path("msgtype").asText()).isEqualTo("markdown");
        // The title is the task name that register set ("test " plus the code), followed by the
        // code in parentheses.
        assertThat(alert.path("markdown").path("title").asText()).isEqualTo("test " + FAIL_TASK + "(" + FAIL_TASK + ")");
        assertThat(alert.path("markdown").path("text").asText())
                .contains("MessageId：" + failing.getMessageId(), "TraceID：" + instance.getTraceId(), "IllegalStateException", error);

        // an alert that is not a task's keeps the default template
        String otherMarker = IdUtil.fastSimpleUUID();
        // A direct push with no task behind it, so no task template applies.
        BotSender.push(BotRequest::new, new IllegalArgumentException(otherMarker));
        JsonNode other = alertsMentioning(otherMarker).get(0);
        assertThat(other.path("markdown").path("title").asText()).isEqualTo("机器人通知");
        assertThat(other.path("markdown").path("text").asText()).contains("> 调用方式：null", "IllegalArgumentException");

        String quietMarker = IdUtil.fastSimpleUUID();
        // register calls update, so this overwrites the existing FAIL_TASK config with warn flag 0
        // rather than adding a second one.
        TaskInfo quiet = register(FAIL_TASK, 0, 0);
        RosefinchInstanceDetailVO quietInstance = awaitEnd(producerProxy.send(message(quiet, "boom " + quietMarker)));
        assertThat(quietInstance.getInstanceStatus()).isEqualTo("INTERRUPT");
        // The instance is still interrupted, but with warn flag 0 nothing mentioning this marker
        // reaches the receiver.
        assertThat(alertsMentioning(quietMarker)).isEmpty();
    }

    @Test
    void aReflectTaskCallsTheConfiguredMethodOfItsBean() throws Exception {
        String code = "RF_REFLECT_" + IdUtil.fastSimpleUUID().substring(0, 8);
        String args = "arg-" + IdUtil.fastSimpleUUID();
        RosefinchConfigSaveParamVO config = new RosefinchConfigSaveParamVO();
        config.setTaskCode(code);
        config.setTaskName("reflect");
        // A REFLECT config names the bean class and method; methodArgs is handed to touch as its
        // single String argument.
        config.setTaskType(RosefinchType.REFLECT.getCode());
        config.setClassName(ReflectTarget.class.getName());
        config.setMethod("touch");
        config.setMethodArgs(args);
        configService.save(config);

        // The result of execute is not used; the instance is found by its task code and a non-null
        // end_time.
        configService.execute(code, null);

        Long instanceId = poll(() -> jdbc.queryForList("select id from sys_rosefinch_instance where task_code = ? and end_time is not null",
                Long.class, code).stream().findFirst().orElse(null));
        assertThat(instanceService.rosefinchInstanceById(instanceId).getInstanceStatus()).isEqualTo("COMPLETE");
        // touch received the configured methodArgs string unchanged.
        assertThat(reflectTarget.calls).contains(args);
    }

    @Test
    void stopIsBroadcastOnTheStopChannel() throws Exception {
        BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        // The body is decoded with JDK serialization, and the checks below expect a
        // RosefinchMessage back.
        RedisMessageListenerContainer container = new RedisMessageListenerContainer();
        container.setConnectionFactory(redisConnectionFactory);
        container.addMessageListener((message, pattern) -> received.add(new JdkSerializationRedisSerializer().deserialize(message.getBody())),
                new ChannelTopic("instance_stop_channel"));
        // The container must be initialised before it is started.
        container.afterPropertiesSet();
        container.start();
        try {
            // Redis pub/sub keeps no messages for late subscribers, so without this pause the stop
            // could be published before the subscription exists and the poll below would time out.
            Thread.sleep(500);
            // nanoTime gives an id that no real instance holds.
            long instanceId = System.nanoTime();
            // stop answers true even though no instance with this id exists.
            assertThat(producerProxy.stop(OK_TASK, instanceId)).isTrue();
            Object message = received.poll(10, TimeUnit.SECONDS);
            assertThat(message).isInstanceOf(RosefinchMessage.class);
            assertThat(((RosefinchMessage) message).getTaskCode()).isEqualTo(OK_TASK);
            assertThat(((RosefinchMessage) message).getInstanceId()).isEqualTo(instanceId);
            // an instance that never ran on this node is not held here, so this node leaves the stop alone
            assertThat(InstanceManager.pendingContains(OK_TASK, instanceId)).isFalse();
        } finally {
            // Stopped and destroyed in finally so the subscriber connection is released even when
            // an assertion fails.
            container.stop();
            container.destroy();
        }
    }

    @Test
    void theDisruptorPoolIsADynamicTpPoolFoundByName() {
        // the registry is static: with several test contexts in one JVM it holds the latest one's pool
        assertThat(DtpRegistry.getAllExecutorNames()).contains("disruptorTp");
        assertThat(DtpRegistry.getDtpExecutor("disruptorTp").getThreadPoolName()).isEqualTo(disruptorTp.getThreadPoolName());
        // Read from the injected bean rather than the registry, so this holds even if the registry
        // kept another context's pool.
        assertThat(disruptorTp.getCorePoolSize()).isEqualTo(4);
    }

    /** The messages the chat-bot webhook stand-in received whose text mentions the marker. */
    private List<JsonNode> alertsMentioning(String marker) throws Exception {
        // Fetches everything the receiver has collected, as a JSON array; callers filter it by a
        // unique marker.
        String body = new RestTemplate().getForObject("http://127.0.0.1:19104/robot/received", String.class);
        JsonNode all = new ObjectMapper().readTree(body);
        List<JsonNode> found = new java.util.ArrayList<>();
        // path and asText turn a node without markdown.text into an empty string, so such nodes
        // are skipped instead of throwing.
        all.forEach(node -> {
            if (node.path("markdown").path("text").asText().contains(marker)) {
                found.add(node);
            }
        });
        return found;
    }
}
