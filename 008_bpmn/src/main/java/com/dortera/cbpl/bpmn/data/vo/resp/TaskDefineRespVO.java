/*
 * Query result for task definitions that adds helpers reading the deletion strategy through the
 * DeletionStrategy constants.
 */
package com.dortera.cbpl.bpmn.data.vo.resp;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.logging.common.constant.DeletionStrategy;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 流程编排任务定义 - 查询结果
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("流程编排任务定义 - 查询结果")
public class TaskDefineRespVO extends TaskDefineDetailVO {

    private static final long serialVersionUID = 1L;

    /**
     * 删除策略为不删除（未设置时同样不删除）
     */
    public boolean noDeletion() {
        // A blank strategy counts as no deletion, as does a value equal to NO_DELETION's day
        // string, so both keep instances.
        return StrUtil.isBlank(getDeletionStrategy()) || DeletionStrategy.NO_DELETION.getDays().equals(getDeletionStrategy());
    }

    public String getDeletionStrategyName() {
        // Maps the stored day string to a display name via DeletionStrategy.fromDays.
        return DeletionStrategy.fromDays(getDeletionStrategy());
    }
}
