/*
 * Carries the filters for a paged schedule list, along with the paging fields inherited from
 * PageQueryParam. equals, hashCode and toString include those inherited fields.
 */
package com.dortera.cbpl.scheduling.data.vo.param;

import com.dortera.cbpl.tool.db.PageQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Paged schedule filters; every filter is optional.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("定时任务配置 - 分页参数")
public class ScheduleConfigPagingParamVO extends PageQueryParam {

    private static final long serialVersionUID = 1L;

    /**
     * A single value that matches either the code or the name, as its label says, unlike taskCode
     * and taskName, which each target one field.
     */
    @ApiModelProperty(value = "定时任务编码/名称")
    private String taskCodeName;

    @ApiModelProperty(value = "定时任务名称")
    private String taskName;

    @ApiModelProperty(value = "定时任务编码")
    private String taskCode;

    @ApiModelProperty(value = "类名")
    private String className;

    @ApiModelProperty(value = "方法名")
    private String method;

    @ApiModelProperty(value = "定时任务表达式")
    private String cron;

    @ApiModelProperty(value = "状态：0禁用；1启用；")
    private Integer status;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Called taskTag here; the instance filters and the schedule row call it tags.
     */
    @ApiModelProperty(value = "任务标签")
    private String taskTag;
}
