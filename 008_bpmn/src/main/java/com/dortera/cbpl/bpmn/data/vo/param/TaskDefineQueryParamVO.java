/*
 * Unpaged filter for task definitions that can also match on version. BpmnInitialize fills status
 * with ActiveStatus.ACTIVE and versionStatus with PublishStatus.EFFECTIVE to list enabled tasks
 * with their effective version.
 */
package com.dortera.cbpl.bpmn.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程编排任务定义 - 查询参数
 */
@Data
@ApiModel("流程编排任务定义 - 查询参数")
public class TaskDefineQueryParamVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    @ApiModelProperty(value = "任务编码")
    private String taskCode;

    @ApiModelProperty(value = "任务名称")
    private String taskName;

    @ApiModelProperty(value = "任务类别")
    private String taskType;

    @ApiModelProperty(value = "状态")
    private Integer status;

    @ApiModelProperty(value = "版本号")
    private Integer version;

    /**
     * A String code, unlike the Integer status of the definition itself.
     */
    @ApiModelProperty(value = "版本状态")
    private String versionStatus;
}
