/*
 * Paging row for task definitions: the definition's own fields plus creator and last-updater audit
 * data. It has no version fields.
 */
package com.dortera.cbpl.bpmn.data.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 流程编排任务定义 - 分页
 */
@Data
@ApiModel("流程编排任务定义 - 分页")
public class TaskDefinePagingVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    @ApiModelProperty(value = "任务编码")
    private String taskCode;

    @ApiModelProperty(value = "任务名称")
    private String taskName;

    @ApiModelProperty(value = "任务类别")
    private String taskType;

    @ApiModelProperty(value = "状态")
    private Integer status;

    /**
     * Retention in days as a string; "0" means instances are never deleted.
     */
    @ApiModelProperty(value = "实例删除策略（保留天数，0不删除）")
    private String deletionStrategy;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Audit fields are read-only output here; nothing in this class sets them.
     */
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
}
