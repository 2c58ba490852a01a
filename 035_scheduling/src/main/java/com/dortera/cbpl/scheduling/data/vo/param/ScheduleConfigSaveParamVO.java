package com.dortera.cbpl.scheduling.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * A schedule to save: without an id a new one, with an id that schedule changed. The task runs
 * the method of the bean of className on each firing of cron.
 */
@Data
@ApiModel("定时任务配置 - 保存参数")
public class ScheduleConfigSaveParamVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    @ApiModelProperty(value = "定时任务编码")
    private String taskCode;

    @ApiModelProperty(value = "定时任务名称")
    private String taskName;

    @ApiModelProperty(value = "类名")
    private String className;

    @ApiModelProperty(value = "方法名")
    private String method;

    @ApiModelProperty(value = "方法参数")
    private String methodArgs;

    @ApiModelProperty(value = "定时任务表达式")
    private String cron;

    @ApiModelProperty(value = "实例删除策略（保留天数）")
    private String deletionStrategy;

    @ApiModelProperty(value = "任务标签")
    private String taskTag;

    @ApiModelProperty(value = "状态：0禁用；1启用；")
    private Integer status;

    public boolean isNew() {
        return id == null;
    }
}
