/*
 * Parameter for scheduling a task definition: the definition's ID and the cron expression to run
 * it on.
 */
package com.dortera.cbpl.bpmn.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程编排任务定义 - 定时发布参数
 */
@Data
@ApiModel("流程编排任务定义 - 定时发布参数")
public class TaskCronPublishVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "任务定义ID")
    private Long taskId;

    @ApiModelProperty(value = "定时任务表达式")
    private String cron;
}
