/*
 * Builds a schedulable task that pairs an id with a Spring TriggerTask. The task's runnable looks
 * up a Spring bean by name and reflectively calls a no-argument method on it. Its trigger computes
 * each next run time from a cron expression. Equality and hashing use both the id and the trigger
 * task.
 */
package com.dortera.cbpl.scheduling.domain;

import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.config.TriggerTask;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.util.ReflectionUtils;

@ApiModel("任务管理")
public class PhoenixTask {
    /**
     * logger
     */
    private static final Logger logger = LoggerFactory.getLogger(PhoenixTask.class);

    @ApiModelProperty("任务主键")
    private String taskId;

    @ApiModelProperty("触发任务")
    private TriggerTask triggerTask;

    /**
     * The className is used as a bean name, not a class name. Neither the cron nor the bean is
     * checked here. An invalid cron only surfaces when the scheduler first asks for a next
     * execution time.
     */
    public static PhoenixTask of (String taskId, String className, String methodName, String cron){
        PhoenixTask task = new PhoenixTask();
        task.setTaskId(taskId);
        task.setTriggerTask(new TriggerTask(() -> {
            try {
                // The bean and method are resolved again on every run. Any Exception from the
                // lookup or the call, including a missing bean, is caught and logged, so one
                // failed run does not propagate to the scheduler.
                Object bean = SpringUtil.getBean(className);
                // findMethod is called without parameter types, so it only matches a method that
                // takes no arguments.
                Method method = ReflectionUtils.findMethod(bean.getClass(), methodName);
                ReflectionUtils.invokeMethod(method, bean);
            } catch (Exception e) {
                logger.error("[PHOENIX-SCHEDULE] reflection error: {}", ExceptionUtils.formatException(e));
            }
        }, triggerContext -> {
            // A fresh CronTrigger is parsed on each evaluation. It uses the default time zone.
            CronTrigger trigger = new CronTrigger(cron);
            return trigger.nextExecutionTime(triggerContext);
        }));
        return task;
    }

    public String getTaskId() {
        return taskId;
    }

    public TriggerTask getTriggerTask() {
        return triggerTask;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTriggerTask(TriggerTask triggerTask) {
        this.triggerTask = triggerTask;
    }


    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof PhoenixTask)) return false;
        final PhoenixTask other = (PhoenixTask) o;
        // canEqual keeps equals symmetric when a subclass narrows equality.
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$taskId = this.getTaskId();
        final java.lang.Object other$taskId = other.getTaskId();
        if (this$taskId == null ? other$taskId != null : !this$taskId.equals(other$taskId)) return false;
        final java.lang.Object this$triggerTask = this.getTriggerTask();
        final java.lang.Object other$triggerTask = other.getTriggerTask();
        if (this$triggerTask == null ? other$triggerTask != null : !this$triggerTask.equals(other$triggerTask))
            return false;
        return true;
    }

    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof PhoenixTask;
    }

    @java.lang.Override
    public int hashCode() {
        // With 59 as the multiplier and 43 for null fields, two null fields give (1*59+43)*59+43 =
        // 6061.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $taskId = this.getTaskId();
        result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
        final java.lang.Object $triggerTask = this.getTriggerTask();
        result = result * PRIME + ($triggerTask == null ? 43 : $triggerTask.hashCode());
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "PhoenixTask(taskId=" + this.getTaskId() + ", triggerTask=" + this.getTriggerTask() + ")";
    }

}
