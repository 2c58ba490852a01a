/*
 * Unpaged filter for task versions. It selects by task definition ID (masId) rather than by task
 * code, plus id, status, version and remark.
 */
package com.dortera.cbpl.bpmn.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 流程编排任务版本 - 查询参数
 */
@Data
@ApiModel("流程编排任务版本 - 查询参数")
public class TaskVersionQueryParamVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    @ApiModelProperty(value = "任务定义ID")
    private Long masId;

    @ApiModelProperty(value = "版本状态")
    private String status;

    @ApiModelProperty(value = "版本号")
    private Integer version;

    @ApiModelProperty(value = "备注")
    private String remark;
}
