/*
 * Carries the filters of an unpaged instance list query. Compared with
 * ScheduleInstancePagingParamVO, it has no tags filter and no paging fields.
 */
package com.dortera.cbpl.scheduling.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * Instance filters of a list query; every filter is optional.
 */
@Data
@ApiModel("任务实例 - 查询参数")
public class ScheduleInstanceQueryParamVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A single value that matches either the code or the name, as its label says.
     */
    @ApiModelProperty(value = "定时任务编码/名称")
    private String taskCodeName;

    @ApiModelProperty(value = "实例状态")
    private String instanceStatus;

    @ApiModelProperty(value = "错误日志")
    private String errorMessage;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;
}
