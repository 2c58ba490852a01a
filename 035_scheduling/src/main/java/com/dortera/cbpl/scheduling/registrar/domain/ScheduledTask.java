/*
 * Holds one schedule's configuration and converts it into what the scheduling code consumes:
 * info() maps the fields to a REFLECT-type TaskInfo payload, getTrigger parses the cron, and
 * getTriggerTask pairs both into a Spring TriggerTask run through ScheduleConsumerQueue. Lombok
 * generates the accessors, the builder and a package-private all-args constructor.
 */
package com.dortera.cbpl.scheduling.registrar.domain;

import com.dortera.cbpl.rosefinch.client.constant.RosefinchType;
import com.dortera.cbpl.rosefinch.client.queue.consumer.ScheduleConsumerQueue;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskInfo;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

import org.springframework.scheduling.config.TriggerTask;
import org.springframework.scheduling.support.CronTrigger;

@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@ApiModel("任务管理")
public class ScheduledTask {

    /** 任务中心关联ID */
    @ApiModelProperty("任务中心关联ID")
    private Long rosefinchId;

    /** 任务名称 */
    @ApiModelProperty("任务名称")
    private String taskName;

    /** 任务编码 */
    @ApiModelProperty("任务编码")
    private String taskCode;

    /** 类名 */
    @ApiModelProperty("类名")
    private String className;

    /** 方法名 */
    @ApiModelProperty("方法名")
    private String methodName;

    /** 方法参数 */
    @ApiModelProperty("方法参数")
    private String methodArgs;

    /** 定时任务表达式 */
    @ApiModelProperty("定时任务表达式")
    private String cron;

    /**
     * Builds a fresh TaskInfo on each call from the current field values; rosefinchId becomes the
     * task id.
     */
    public TaskInfo info() {
        TaskInfo taskInfo = new TaskInfo();
        taskInfo.setTaskId(rosefinchId);
        taskInfo.setTaskName(taskName);
        taskInfo.setTaskCode(taskCode);
        taskInfo.setTaskType(RosefinchType.REFLECT.getCode());
        taskInfo.setClassName(className);
        taskInfo.setMethod(methodName);
        taskInfo.setMethodArgs(methodArgs);
        return taskInfo;
    }

    /**
     * Creates a new CronTrigger on every call; the CronTrigger constructor throws
     * IllegalArgumentException for an invalid expression, so a bad cron fails at the caller.
     */
    public CronTrigger getTrigger() {
        return new CronTrigger(cron);
    }

    /**
     * The task's id: its task center config's id (an instance's masId).
     */
    public Long getTaskId() {
        return rosefinchId;
    }

    /**
     * The task on its cron trigger; a run calls the configured method of the class's bean, as the
     * task center's REFLECT consumer does.
     */
    public TriggerTask getTriggerTask() {
        // The trigger is fixed when this is called, while info() and the bean lookup run again on
        // each execution, so later field changes affect the payload but not the schedule.
        return new TriggerTask(() -> SpringUtils.getBean(ScheduleConsumerQueue.class).run(TaskMessage.withPayload(info())), getTrigger());
    }
}
