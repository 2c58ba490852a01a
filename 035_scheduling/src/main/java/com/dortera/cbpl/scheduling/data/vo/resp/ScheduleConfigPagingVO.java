package com.dortera.cbpl.scheduling.data.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A schedule as a page row: its detail plus the task type and the schedule and alert flags of its
 * task center config.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("定时任务配置 - 分页")
public class ScheduleConfigPagingVO extends ScheduleConfigDetailVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "任务类型")
    private Integer taskType;

    @ApiModelProperty(value = "定时任务是否开启")
    private Integer scheduleFlag;

    @ApiModelProperty(value = "告警推送是否开启")
    private Integer warnFlag;
}
