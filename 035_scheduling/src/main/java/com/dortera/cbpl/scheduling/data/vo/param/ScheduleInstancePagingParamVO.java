/*
 * Carries the filters for a paged instance list, along with the inherited paging fields, which
 * equals, hashCode and toString also cover.
 */
package com.dortera.cbpl.scheduling.data.vo.param;

import com.dortera.cbpl.tool.db.PageQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Paged instance filters; every filter is optional.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("任务实例 - 分页参数")
public class ScheduleInstancePagingParamVO extends PageQueryParam {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "定时任务编码/名称")
    private String taskCodeName;

    @ApiModelProperty(value = "实例状态")
    private String instanceStatus;

    @ApiModelProperty(value = "错误日志")
    private String errorMessage;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Named tags, like the schedule row's field, while the schedule filters call the same thing
     * taskTag.
     */
    @ApiModelProperty(value = "任务标签")
    private String tags;

    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;
}
