/*
 * Detail view of one execution instance: which task code and version ran, its state and the node
 * it reached, any error, the log trace ID, start and end times, audit fields and the delete flag.
 * The paging, result and save types for instances build on it.
 */
package com.dortera.cbpl.bpmn.data.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 流程编排执行实例 - 详情
 */
@Data
@ApiModel("流程编排执行实例 - 详情")
public class TaskInstanceDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    @ApiModelProperty(value = "任务编码")
    private String taskCode;

    @ApiModelProperty(value = "版本号")
    private Integer version;

    @ApiModelProperty(value = "实例状态")
    private String instanceStatus;

    /**
     * currNodeId and currNodeName record the node the run is at or stopped on.
     */
    @ApiModelProperty(value = "当前节点ID")
    private String currNodeId;

    @ApiModelProperty(value = "当前节点名称")
    private String currNodeName;

    @ApiModelProperty(value = "错误日志")
    private String errorMessage;

    /**
     * The trace ID links this instance to its log entries.
     */
    @ApiModelProperty(value = "日志链路ID")
    private String traceId;

    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    /**
     * Likely null while the instance is still running.
     */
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

    /**
     * An Integer flag; TaskInstanceSaveParamVO sets it to 0 for a new object.
     */
    @ApiModelProperty(value = "删除标记")
    private Integer deleteFlag;
}
