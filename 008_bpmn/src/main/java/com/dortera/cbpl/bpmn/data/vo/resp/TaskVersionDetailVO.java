/*
 * Detail view of one task version: its task definition, version number and status, parameters,
 * flow expression, audit data and delete flag.
 */
package com.dortera.cbpl.bpmn.data.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 流程编排任务版本 - 详情
 */
@Data
@ApiModel("流程编排任务版本 - 详情")
public class TaskVersionDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    @ApiModelProperty(value = "任务定义ID")
    private Long masId;

    @ApiModelProperty(value = "任务编码")
    private String taskCode;

    /**
     * A PublishStatus code as a string; a new version is saved with DRAFT's code.
     */
    @ApiModelProperty(value = "版本状态")
    private String status;

    /**
     * Assigned on create as the task code's highest version plus one.
     */
    @ApiModelProperty(value = "版本号")
    private Integer version;

    @ApiModelProperty(value = "任务参数")
    private String taskParam;

    @ApiModelProperty(value = "流程表达式")
    private String taskSpel;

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
