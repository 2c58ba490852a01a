package com.dortera.cbpl.bpmn.data.vo.param;

import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceDeleteParamVO;

import io.swagger.annotations.ApiModel;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 流程编排执行实例 - 删除参数：与定时任务实例的删除参数相同（任务编码、实例状态、此时间之前）
 */
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel(value = "流程编排执行实例 - 删除参数")
public class TaskInstanceDeleteParamVO extends ScheduleInstanceDeleteParamVO {
}
