/*
 * Holds the part of a task config that a consumer needs to run one task, carried inside a task
 * message. ScheduleConsumerQueue reads className, method and methodArgs from it.
 */
package com.dortera.cbpl.rosefinch.client.queue.producer.message;

import java.io.Serializable;

import lombok.Data;

/**
 * 任务信息：任务配置中执行一次任务所需的部分
 */
@Data
public class TaskInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 任务配置ID
     */
    private Long taskId;

    private String taskName;

    private String taskCode;

    /**
     * 任务类型，见 RosefinchType
     */
    private Integer taskType;

    /**
     * 反射任务的类名、方法名和固定参数
     */
    private String className;

    private String method;

    /**
     * When this is null, or the text null or undefined, the method is called with no argument;
     * otherwise the value is passed as its single String argument.
     */
    private String methodArgs;

    /**
     * 1：失败时机器人告警
     */
    private Integer warnFlag;

    private Integer status;
}
