/*
 * Create-or-update parameter for a task definition. A null id means create.
 */
package com.dortera.cbpl.bpmn.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程编排任务定义 - 保存参数
 */
@Data
@ApiModel("流程编排任务定义 - 保存参数")
public class TaskDefineSaveParamVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    @ApiModelProperty(value = "任务编码")
    private String taskCode;

    @ApiModelProperty(value = "任务名称")
    private String taskName;

    @ApiModelProperty(value = "任务类别")
    private String taskType;

    /**
     * A day count stored as a string; "0" or blank means instances are kept.
     */
    @ApiModelProperty(value = "实例删除策略（保留天数，0不删除）")
    private String deletionStrategy;

    @ApiModelProperty(value = "备注")
    private String remark;

    public boolean isNew() {
        return id == null;
    }
}
