/*
 * Create-or-update parameter for a task version. The service assigns the version number and
 * status, so they are not carried here.
 */
package com.dortera.cbpl.bpmn.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程编排任务版本 - 保存参数
 */
@Data
@ApiModel("流程编排任务版本 - 保存参数")
public class TaskVersionSaveParamVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    @ApiModelProperty(value = "任务定义ID")
    private Long masId;

    @ApiModelProperty(value = "任务编码")
    private String taskCode;

    @ApiModelProperty(value = "任务参数")
    private String taskParam;

    @ApiModelProperty(value = "流程表达式")
    private String taskSpel;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * A null id sends TaskVersionServiceImpl.save down the create path, with the next version
     * number and draft status.
     */
    public boolean isNew() {
        return id == null;
    }
}
