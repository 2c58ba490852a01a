/*
 * Execution instance with the IDs of its task definition and task version. It is the base of the
 * instance save parameter.
 */
package com.dortera.cbpl.bpmn.data.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 流程编排执行实例
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("流程编排执行实例")
public class TaskInstanceRespVO extends TaskInstanceDetailVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "任务定义ID")
    private Long masId;

    /**
     * The version row's ID, as opposed to the version number inherited from the detail view.
     */
    @ApiModelProperty(value = "任务版本ID")
    private Long verId;
}
