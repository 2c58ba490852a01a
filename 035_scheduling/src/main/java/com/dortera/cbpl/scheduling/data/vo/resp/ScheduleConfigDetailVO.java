/*
 * Presents one schedule with its own fields, the id of its linked task center config, that
 * config's reflective target and settings, and audit fields. The only logic is the hand-written
 * deletionStrategy getter, which Lombok's @Data leaves in place. Anyone reading through that
 * getter gets the no-deletion days instead of a blank value.
 */
package com.dortera.cbpl.scheduling.data.vo.resp;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.logging.common.constant.DeletionStrategy;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * A schedule with the task center config it is linked to (class, method, status, tag, deletion
 * strategy and audit fields come from that config).
 */
@Data
@ApiModel("定时任务配置")
public class ScheduleConfigDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    @ApiModelProperty(value = "定时任务名称")
    private String taskName;

    @ApiModelProperty(value = "定时任务编码")
    private String taskCode;

    @ApiModelProperty(value = "定时任务表达式")
    private String cron;

    /**
     * Id of the task center config, which instances store as masId; it differs from id, the
     * schedule's own key.
     */
    @ApiModelProperty(value = "任务中心关联ID")
    private Long rosefinchId;

    @ApiModelProperty(value = "类名")
    private String className;

    @ApiModelProperty(value = "方法名")
    private String method;

    @ApiModelProperty(value = "方法参数")
    private String methodArgs;

    @ApiModelProperty(value = "任务标签")
    private String taskTag;

    @ApiModelProperty(value = "状态：0禁用；1启用；")
    private Integer status;

    @ApiModelProperty(value = "实例删除策略（保留天数）")
    private String deletionStrategy;

    @ApiModelProperty(value = "所属租户ID")
    private Long tenantId;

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

    /**
     * A blank strategy counts as no deletion.
     */
    public String getDeletionStrategy() {
        // For example, null or whitespace returns DeletionStrategy.NO_DELETION.getDays(); any
        // non-blank value comes back unchanged. The field itself still holds the raw value.
        return StrUtil.blankToDefault(deletionStrategy, DeletionStrategy.NO_DELETION.getDays());
    }
}
