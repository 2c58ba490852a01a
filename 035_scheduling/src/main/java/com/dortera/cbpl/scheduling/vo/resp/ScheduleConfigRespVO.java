/*
 * Carries a scheduled-task configuration back to API callers, with Swagger labels on each field.
 * Lombok @Data supplies accessors for the plain fields. The three hand-written methods derive the
 * deletion strategy: a blank stored code falls back to the no-deletion code, and both the display
 * name and the noDeletion check read that defaulted value, not the raw field.
 */
package com.dortera.cbpl.scheduling.vo.resp;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.formgenerator.annotation.EnhanceField;
import com.dortera.cbpl.scheduling.bo.ScheduleConfigBO;
import com.dortera.cbpl.scheduling.domain.DeletionStrategy;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 定时任务配置表响应实体类
 * </p>
 *
 */
@Data
@ApiModel(value = "定时任务配置表")
public class ScheduleConfigRespVO {

    @ApiModelProperty(value = "主键")
    private Long id;

    @ApiModelProperty(value = "定时任务名称")
    private String taskName;

    @ApiModelProperty(value = "定时任务编码")
    private String taskCode;

    @ApiModelProperty(value = "类名")
    private String className;

    @ApiModelProperty(value = "方法名")
    private String method;

    @ApiModelProperty(value = "定时任务表达式")
    private String cron;

    @ApiModelProperty(value = "启用标记")
    private String activeFlag;

    @ApiModelProperty(value = "实例删除策略")
    private String deletionStrategy;

    /**
     * Callers never read the stored value of this field, because the hand-written getter below
     * recomputes it from the strategy code, so a value set here does not appear on output.
     */
    @ApiModelProperty(value = "实例删除策略中文")
    private String deletionStrategyName;

    @ApiModelProperty(value = "所属租户ID")
    private Long tenantId;

    @ApiModelProperty(value = "所属组织ID")
    private Long belongOrgId;

    @ApiModelProperty(value = "租户组织ID")
    private Long tenantOrgId;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "记录创建者ID")
    private Long createUserId;

    @ApiModelProperty(value = "记录创建者")
    private String creator;

    /**
     * Jackson writes this as text in the given pattern, so any fraction of a second is dropped.
     */
    @ApiModelProperty(value = "记录创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "记录最后更新者ID")
    private Long modifyUserId;

    @ApiModelProperty(value = "记录最后更新者")
    private String updater;

    @ApiModelProperty(value = "记录最后更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime modifyTime;

    @ApiModelProperty(value = "删除标记")
    private Integer deleteFlag;

    @ApiModelProperty(value = "锁版本")
    private Integer auditDataVersion;

    @ApiModelProperty(value = "数据归属组织id")
    private Long secBuId;

    @ApiModelProperty(value = "数据归属雇员id")
    private Long secUserId;

    @ApiModelProperty(value = "数据归属公司id")
    private Long secOuId;

    /**
     * 扩展字段信息
     */
    @ApiModelProperty(value = "扩展字段")
    @EnhanceField(relation = ScheduleConfigBO.class)
    private String customFields;


    /**
     * Overrides the Lombok getter: null, empty or whitespace-only codes all resolve to the
     * no-deletion code, so JSON output and the two methods below never see a blank strategy.
     */
    public String getDeletionStrategy() {
        return StrUtil.blankToDefault(deletionStrategy, DeletionStrategy.NO_DELETION.getDays());
    }

    /**
     * Built from the defaulted code, so a blank strategy still yields the no-deletion name;
     * DeletionStrategy.fromDays decides what an unrecognized code maps to.
     */
    public String getDeletionStrategyName() {
        return DeletionStrategy.fromDays(getDeletionStrategy());
    }

    /**
     * The name has no get or is prefix, so Jackson does not serialize it. A blank stored code
     * counts as no deletion because the check goes through the defaulting getter.
     */
    public boolean noDeletion() {
        return getDeletionStrategy().equals(DeletionStrategy.NO_DELETION.getDays());
    }
}
