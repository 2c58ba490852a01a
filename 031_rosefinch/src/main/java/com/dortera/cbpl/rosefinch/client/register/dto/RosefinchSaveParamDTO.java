/*
 * Registers a task config with the task center as one Serializable payload. It carries the owning
 * app name and code, the tag, the task name and code, the type, the reflective target, the status,
 * the schedule and alert flags, the deletion strategy and extra fields.
 */
package com.dortera.cbpl.rosefinch.client.register.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 任务配置注册参数，任务编码唯一
 */
@Data
public class RosefinchSaveParamDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appName;

    private String appCode;

    private String taskTag;

    private String taskName;

    private String taskCode;

    /**
     * Holds a RosefinchType code: 1 for BATCH, 2 for REFLECT.
     */
    private Integer taskType;

    private String className;

    private String method;

    private String methodArgs;

    private Integer status;

    private Integer scheduleFlag;

    private Integer warnFlag;

    private String deletionStrategy;

    private String remark;

    private String customFields;
}
