/*
 * Carries an instance to create or change, with its config link, trace id, task name and code,
 * status, error text, remark and three timestamps.
 */
package com.dortera.cbpl.scheduling.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * An instance to save: without an id a new one, with an id that instance changed.
 */
@Data
@ApiModel("任务实例 - 保存参数")
public class ScheduleInstanceSaveParamVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    /**
     * The task center config id, as stored in ScheduleInstanceDO.masId.
     */
    @ApiModelProperty(value = "任务ID")
    private Long masId;

    @ApiModelProperty(value = "日志链路ID")
    private String traceId;

    @ApiModelProperty(value = "定时任务名称")
    private String taskName;

    @ApiModelProperty(value = "定时任务编码")
    private String taskCode;

    @ApiModelProperty(value = "实例状态")
    private String instanceStatus;

    @ApiModelProperty(value = "错误日志")
    private String errorMessage;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "执行时间")
    private LocalDateTime executeTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;

    /**
     * Only checks id for null; an id that no longer exists in the table still counts as not new.
     */
    public boolean isNew() {
        return id == null;
    }
}
