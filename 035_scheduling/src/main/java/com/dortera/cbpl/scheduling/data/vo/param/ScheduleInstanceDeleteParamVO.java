/*
 * Carries the filter for deleting schedule instances: a task code, the instance status codes to
 * match, and a cutoff time. The validation annotations require all three to be present.
 */
package com.dortera.cbpl.scheduling.data.vo.param;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * <p>Title: ScheduleInstanceDeleteParamVO</p>
 * <p>Description: 删除定时实例入参</p>
 */
@Data
@ApiModel(value = "任务实例 - 删除参数")
public class ScheduleInstanceDeleteParamVO {

    @ApiModelProperty(value = "任务编码")
    @NotNull(message = "任务编码必传")
    private String taskCode;

    @ApiModelProperty(value = "实例行状态")
    @NotEmpty(message = "状态必传")
    private List<String> instanceStatus;

    @ApiModelProperty(value = "日期")
    @NotNull(message = "日期必传")
    private LocalDateTime beforeTime;

    /**
     * True only when all three are unset: a blank code, a null or empty status list and a null
     * time. Setting just the task code makes it false.
     */
    public boolean isEmpty() {
        return StrUtil.isBlank(taskCode) && CollUtil.isEmpty(instanceStatus) && ObjectUtil.isNull(beforeTime);
    }
}
