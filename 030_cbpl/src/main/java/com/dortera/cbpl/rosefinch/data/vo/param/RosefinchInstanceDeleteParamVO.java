/*
 * Holds request parameters for deleting task instances, selected by task code, a list of statuses
 * and a cutoff time. Lombok generates the accessors and value equality, and javax.validation
 * requires all three fields.
 */
package com.dortera.cbpl.rosefinch.data.vo.param;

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
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
@ApiModel("任务实例 - 删除参数")
public class RosefinchInstanceDeleteParamVO {

    @ApiModelProperty("任务编码")
    @NotNull(message = "任务编码必传")
    private String taskCode;

    @ApiModelProperty("实例行状态")
    @NotEmpty(message = "状态必传")
    private List<String> instanceStatus;

    @ApiModelProperty("日期")
    @NotNull(message = "日期必传")
    private LocalDateTime beforeTime;

    /**
     * Lets callers detect a request that carries no criteria at all.
     */
    public boolean isEmpty() {
        // True only when all three are absent. For example, code "  " with an empty list and a
        // null time gives true, while any non-blank code gives false.
        return StrUtil.isBlank(taskCode) &&
                CollUtil.isEmpty(instanceStatus) &&
                ObjectUtil.isNull(beforeTime);
    }

}
