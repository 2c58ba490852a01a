/*
 * Carries the filters of an unpaged schedule list query: name, code, status and tag. This is a
 * subset of the paged filters, without the combined code/name field.
 */
package com.dortera.cbpl.scheduling.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * Schedule filters of a list query; every filter is optional.
 */
@Data
@ApiModel("定时任务配置 - 查询参数")
public class ScheduleConfigQueryParamVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "定时任务名称")
    private String taskName;

    @ApiModelProperty(value = "定时任务编码")
    private String taskCode;

    @ApiModelProperty(value = "状态：0禁用；1启用；")
    private Integer status;

    @ApiModelProperty(value = "任务标签")
    private String taskTag;
}
