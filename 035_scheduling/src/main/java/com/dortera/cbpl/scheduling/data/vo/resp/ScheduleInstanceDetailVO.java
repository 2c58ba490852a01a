/*
 * Presents one instance in its detail view: ids, task code and name, status with a display name,
 * error text, start and end times, and remark. It has no execute time and no audit fields.
 */
package com.dortera.cbpl.scheduling.data.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * One run of a schedule.
 */
@Data
@ApiModel("任务实例 - 详情")
public class ScheduleInstanceDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    @ApiModelProperty(value = "任务ID")
    private Long masId;

    @ApiModelProperty(value = "定时任务名称")
    private String taskName;

    @ApiModelProperty(value = "定时任务编码")
    private String taskCode;

    @ApiModelProperty(value = "实例状态")
    private String instanceStatus;

    /**
     * Not derived from instanceStatus in this class, so whoever builds the VO has to fill it.
     */
    @ApiModelProperty(value = "实例状态名称")
    private String instanceStatusName;

    @ApiModelProperty(value = "错误日志")
    private String errorMessage;

    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;

    @ApiModelProperty(value = "备注")
    private String remark;
}
