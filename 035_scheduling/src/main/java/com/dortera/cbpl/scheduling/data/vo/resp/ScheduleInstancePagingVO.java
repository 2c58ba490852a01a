/*
 * Presents one instance as a page row. It holds the instance fields including execute time, plus
 * remark and the audit fields: creator and updater with their ids, the two record times, and the
 * delete flag. Unlike ScheduleInstanceDetailVO, it has no status display name.
 */
package com.dortera.cbpl.scheduling.data.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * One run of a schedule as a page row.
 */
@Data
@ApiModel("任务实例 - 分页")
public class ScheduleInstancePagingVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    /**
     * The task center config id, the same value as the schedule's rosefinchId.
     */
    @ApiModelProperty(value = "任务ID")
    private Long masId;

    @ApiModelProperty(value = "定时任务编码")
    private String taskCode;

    @ApiModelProperty(value = "定时任务名称")
    private String taskName;

    @ApiModelProperty(value = "实例状态")
    private String instanceStatus;

    @ApiModelProperty(value = "错误日志")
    private String errorMessage;

    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    /**
     * Carried here but not in the detail view, so only page rows show when the run began
     * executing.
     */
    @ApiModelProperty(value = "执行时间")
    private LocalDateTime executeTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "记录创建者ID")
    private Long createUserId;

    @ApiModelProperty(value = "记录创建者")
    private String creator;

    @ApiModelProperty(value = "记录创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "记录最后更新者ID")
    private Long modifyUserId;

    @ApiModelProperty(value = "记录最后更新者")
    private String updater;

    @ApiModelProperty(value = "记录最后更新时间")
    private LocalDateTime modifyTime;

    @ApiModelProperty(value = "删除标记")
    private Integer deleteFlag;
}
