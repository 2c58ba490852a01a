package com.dortera.cbpl.rosefinch;

import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.rosefinch.client.queue.producer.manager.InstanceManager;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskInfo;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.rosefinch.client.register.RosefinchProxy;
import com.dortera.cbpl.rosefinch.client.register.dto.RosefinchSaveParamDTO;
import com.dortera.cbpl.rosefinch.common.queue.ConsumerQueue;
import com.dortera.cbpl.rosefinch.data.service.RosefinchInstanceService;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchConfigDetailVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.spi.RosefinchStatusListener;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;

/**
 * What the rosefinch tests share: the task implementations a caller of the task center would give
 * (one ConsumerQueue per task code, and a bean a REFLECT task calls), registered by the test
 * configuration only, and helpers to register a task and wait for its instance to end.
 */
public abstract class RosefinchTestBase {

    /** Task code of {@link OkTask}: it records each message it runs. */
    static final String OK_TASK = "RF_TEST_OK";
    /** Task code of {@link FailingTask}: it throws with its payload as the message. */
    static final String FAIL_TASK = "RF_TEST_FAIL";

    @Autowired
    private ConfigurableApplicationContext context;
    @Autowired
    protected RosefinchProxy rosefinchProxy;
    @Autowired
    protected RosefinchInstanceService instanceService;

    /**
     * The program's static bean lookups (SpringUtil, which the unicom proxies and the disruptor
     * consumer use) hold the context started last; with several test contexts in one JVM, this
     * test's context is made the current one.
     */
    @BeforeEach
    void makeThisContextCurrent() {
        SpringUtil springUtil = new SpringUtil();
        springUtil.postProcessBeanFactory(context.getBeanFactory());
        springUtil.setApplicationContext(context);
    }

    /** Registers (or updates) the task of this code and answers its task info. */
    protected TaskInfo register(String taskCode, Integer taskType, Integer warnFlag) {
        RosefinchSaveParamDTO dto = new RosefinchSaveParamDTO();
        dto.setTaskCode(taskCode);
        dto.setTaskName("test " + taskCode);
        dto.setTaskType(taskType);
        dto.setWarnFlag(warnFlag);
        dto.setStatus(1);
        Long id = rosefinchProxy.update(dto);
        TaskInfo info = new TaskInfo();
        info.setTaskId(id);
        info.setTaskCode(taskCode);
        info.setTaskName(dto.getTaskName());
        info.setTaskType(taskType);
        info.setWarnFlag(warnFlag);
        return info;
    }

    protected TaskMessage message(TaskInfo info, Object payload) {
        return TaskMessage.withPayload(info, payload);
    }

    /** Waits (at most a minute) until the instance has ended, and answers it. */
    protected RosefinchInstanceDetailVO awaitEnd(Long instanceId) throws InterruptedException {
        return poll(() -> {
            RosefinchInstanceDetailVO instance = instanceService.rosefinchInstanceById(instanceId);
            return instance != null && instance.getEndTime() != null ? instance : null;
        });
    }

    /** Calls the supplier every 200 ms until it answers non-null, at most a minute; then fails. */
    public static <T> T poll(Supplier<T> supplier) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < deadline) {
            T value = supplier.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(200);
        }
        throw new AssertionError("nothing within a minute");
    }

    @TestConfiguration
    static class Tasks {

        @Bean
        OkTask okTask() {
            return new OkTask();
        }

        @Bean
        FailingTask failingTask() {
            return new FailingTask();
        }

        @Bean
        ReflectTarget reflectTarget() {
            return new ReflectTarget();
        }

        @Bean
        TagListener tagListener() {
            return new TagListener();
        }
    }

    /** What OkTask saw of one run: its thread and whether this node held the instance as running. */
    record Run(String thread, boolean pending, Object payload) {
    }

    @UnicomTag(OK_TASK)
    static class OkTask implements ConsumerQueue {

        final Map<Long, Run> runs = new ConcurrentHashMap<>();

        @Override
        public void run(TaskMessage message) {
            runs.put(message.getInstanceId(), new Run(Thread.currentThread().getName(),
                    InstanceManager.pendingContains(message.getTaskCode(), message.getInstanceId()), message.getPayload()));
        }
    }

    @UnicomTag(FAIL_TASK)
    static class FailingTask implements ConsumerQueue {

        @Override
        public void run(TaskMessage message) {
            throw new IllegalStateException(String.valueOf(message.getPayload()));
        }
    }

    /** The bean a REFLECT task calls by class and method name. */
    public static class ReflectTarget {

        final List<String> calls = new CopyOnWriteArrayList<>();

        public void touch(String args) {
            calls.add(args);
        }
    }

    /** A status listener for the configs tagged {@link #TAG}; it records the ids it was told of. */
    static class TagListener implements RosefinchStatusListener {

        static final String TAG = "RF_TEST_TAG";

        final List<Long> activated = new CopyOnWriteArrayList<>();
        final List<Long> inactivated = new CopyOnWriteArrayList<>();

        @Override
        public boolean supports(RosefinchConfigDetailVO config) {
            return TAG.equals(config.getTaskTag());
        }

        @Override
        public void active(RosefinchConfigDetailVO config) {
            activated.add(config.getId());
        }

        @Override
        public void inactive(RosefinchConfigDetailVO config) {
            inactivated.add(config.getId());
        }
    }
}
