/*
 * Detail view of a task definition together with the parameters and flow expression of one
 * version.
 */
package com.dortera.cbpl.bpmn.data.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程编排任务定义 - 详情
 */
@Data
@ApiModel("流程编排任务定义 - 详情")
public class TaskDefineDetailVO implements Serializable {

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

    @ApiModelProperty(value = "实例删除策略（保留天数，0不删除）")
    private String deletionStrategy;

    /**
     * The effective version number; null when no version of the task is effective.
     */
    @ApiModelProperty(value = "生效版本号")
    private Integer version;

    @ApiModelProperty(value = "任务参数")
    private String taskParam;

    @ApiModelProperty(value = "流程表达式")
    private String taskSpel;

    /**
     * 是否存在生效版本
     */
    public boolean existsVersion() {
        // Used to tell whether a chain can be registered or run for this definition.
        return version != null;
    }
}
