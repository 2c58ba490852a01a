/*
 * Keeps one cron-scheduled future per task code on the scheduler that Spring passes to
 * configureTasks, and wraps each run so it goes to the task center, under SchedulingLock when the
 * cluster flag is set. The futures map is the shared state: adds insert into it, and cancels
 * remove a key only when Future.cancel succeeds. Manual runs and instance stops go to the task
 * center services without touching it.
 */
package com.dortera.cbpl.scheduling.registrar;

import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.rosefinch.config.RosefinchProperties;
import com.dortera.cbpl.rosefinch.data.service.RosefinchConfigService;
import com.dortera.cbpl.rosefinch.data.service.RosefinchInstanceService;
import com.dortera.cbpl.scheduling.registrar.domain.ScheduledTask;
import com.dortera.cbpl.scheduling.util.SchedulingLock;
import com.dortera.cbpl.scheduling.util.SchedulingUtil;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import javax.annotation.Resource;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.SchedulingException;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;

/**
 * Schedule task operate
 */
public class DefaultSchedulingRegistrar implements SchedulingConfigurer {

    private static final Logger logger = LoggerFactory.getLogger(DefaultSchedulingRegistrar.class);

    /**
     * Null until configureTasks runs; addTriggerTask dereferences it, so it must not be called
     * before initializeCompleted returns true.
     */
    private ScheduledTaskRegistrar taskRegistrar;

    /** 任务队列 */
    private final Map<String, ScheduledFuture<?>> taskFutures = new ConcurrentHashMap<>();

    /** 定时任务线程池 */
    @Resource
    private ScheduledExecutorService phoenixScheduleTp;

    @Override
    public void configureTasks(@NotNull ScheduledTaskRegistrar taskRegistrar) {
        // SpringBoot定时任务线程池配置
        taskRegistrar.setScheduler(phoenixScheduleTp);
        this.taskRegistrar = taskRegistrar;
    }

    /**
     * trigger the task immediately
     *
     * @param task the task
     */
    public void runImmediately(ScheduledTask task) {
        // Runs the task once through the task center; the futures map and the lock are not
        // involved.
        RosefinchConfigService rosefinchConfigService = SpringUtils.getBean(RosefinchConfigService.class);
        // 提交到任务中心执行
        rosefinchConfigService.execute(TaskMessage.withPayload(task.info()));
    }

    /**
     * add the task, scheduled by its cron trigger
     *
     * @param task the task
     */
    public synchronized void addTriggerTask(ScheduledTask task) {
        RosefinchConfigService rosefinchConfigService = SpringUtils.getBean(RosefinchConfigService.class);
        // Keys are SchedulingUtil.taskFutureKey(taskCode), so adding a code twice throws
        // SchedulingException before anything is scheduled.
        String taskFutureKey = taskFutureKey(task.getTaskCode());
        if (taskFutures.containsKey(taskFutureKey)) {
            throw new SchedulingException("[SCHEDULE] taskCode[" + task.getTaskCode() + "] was added.");
        }
        TaskScheduler scheduler = taskRegistrar.getScheduler();
        // The runner is built once, from the task's fields at add time, and every cron run calls
        // it, so field changes need resetTriggerTask to take effect.
        Runnable runner = rosefinchConfigService.runAuto(TaskMessage.withPayload(task.info()));
        // 提交到任务中心执行
        Runnable executor = () -> {
            // The cluster flag is read on every run: when false the runner executes directly, when
            // true it goes through SchedulingLock under the future key.
            if (!RosefinchProperties.ROSEFINCH_CLUSTER) {
                runner.run();
                return;
            }
            String taskKey = taskFutureKey(task.getTaskCode());
            // 设置分布式锁
            SchedulingLock.schedulerWithLock(taskKey, runner);
        };
        // getTrigger builds the CronTrigger here, so an invalid cron throws before the put and
        // leaves no map entry.
        ScheduledFuture<?> future = scheduler.schedule(executor, task.getTrigger());
        taskFutures.put(taskFutureKey, future);
        logger.info("[SCHEDULE] add taskCode[{}] success.", task.getTaskCode());
    }

    /**
     * cancel the task
     *
     * @param task the task
     */
    public synchronized void cancelTriggerTask(ScheduledTask task) {
        if (!hasTask(task.getTaskCode())) {
            logger.info("[SCHEDULE] taskCode[{}] not exist to cancel.", task.getTaskCode());
            return;
        }
        // Does not interrupt a run in progress; if cancel returns false the entry stays and
        // hasTask still reports it.
        boolean cancelTag = stopImmediately(task.getTaskCode(), false);
        logger.info("[SCHEDULE] taskCode[{}] canceled {}.", task.getTaskCode(), cancelTag);
    }

    /**
     * stop the task
     *
     * @param task the task
     */
    public boolean stopTriggerTask(ScheduledTask task) {
        // A task that is not registered counts as stopped: this returns true where stopImmediately
        // returns false.
        if (!hasTask(task.getTaskCode())) {
            logger.warn("[SCHEDULE] taskCode[{}] not exist to stop.", task.getTaskCode());
            return true;
        }
        boolean stopTag = stopImmediately(task.getTaskCode(), true);
        logger.info("[SCHEDULE] taskCode[{}] stopped {}.", task.getTaskCode(), stopTag);
        return stopTag;
    }

    /**
     * stop the task immediately
     *
     * @param taskCode     任务编号
     * @param interruptTag 中止标识，如果任务已经占用执行线程，即已开始执行，是否中断。
     */
    public synchronized boolean stopImmediately(String taskCode, boolean interruptTag) {
        if (!hasTask(taskCode)) {
            logger.info("[SCHEDULE] taskCode[{}] not exist to stop.", taskCode);
            return false;
        }
        String taskFutureKey = taskFutureKey(taskCode);
        ScheduledFuture<?> future = taskFutures.get(taskFutureKey);
        // Future.cancel returns false for a future already completed or cancelled; the key is
        // removed only on true.
        boolean cancelTag = future.cancel(interruptTag);
        if (cancelTag) {
            taskFutures.remove(taskFutureKey);
        }
        return cancelTag;
    }

    /**
     * stop a running instance of a task: the task center broadcasts the stop, and the node running
     * the instance stops it
     *
     * @param instanceId 实例 id
     * @return whether the stop was broadcast
     */
    public Boolean stopTriggerInstance(Long instanceId) {
        RosefinchConfigService rosefinchConfigService = SpringUtils.getBean(RosefinchConfigService.class);
        RosefinchInstanceService rosefinchInstanceService = SpringUtils.getBean(RosefinchInstanceService.class);
        // Looks up the instance by id and returns the task center's stopImmediately result; the
        // futures map is not consulted.
        return rosefinchConfigService.stopImmediately(rosefinchInstanceService.rosefinchInstanceById(instanceId));
    }

    /**
     * 重置定时任务：
     * 先取消，再重新添加定时任务
     */
    public synchronized void resetTriggerTask(ScheduledTask task) {
        // The nested synchronized calls reenter this lock, so no other add or cancel interleaves;
        // if the cancel fails the key stays and addTriggerTask throws SchedulingException.
        cancelTriggerTask(task);
        addTriggerTask(task);
    }

    /**
     * 获取定时任务列表，可能存在已经取消的定时任务
     *
     * @return task list
     */
    public Set<String> taskCodes() {
        // Live key set of the concurrent map, holding future keys rather than raw task codes.
        return taskFutures.keySet();
    }

    /**
     * 是否存在定时任务
     */
    public boolean hasTask(String taskCode) {
        return taskFutures.containsKey(taskFutureKey(taskCode));
    }

    /**
     * 定时器初始化完成
     */
    public boolean initializeCompleted() {
        // ScheduleInitialize polls this before registering tasks.
        return taskRegistrar != null && taskRegistrar.getScheduler() != null;
    }

    private String taskFutureKey(String taskCode) {
        return SchedulingUtil.taskFutureKey(taskCode);
    }
}
