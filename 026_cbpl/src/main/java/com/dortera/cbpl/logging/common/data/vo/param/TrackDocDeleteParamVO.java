/*
 * Carries criteria for deleting tracked log documents: trace IDs, a cut-off time, or both.
 */
package com.dortera.cbpl.logging.common.data.vo.param;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

@ApiModel("任务实例 - 删除参数")
@Data
public class TrackDocDeleteParamVO {
    @ApiModelProperty(value = "日志链路ID")
    private List<String> traceIds;
    @ApiModelProperty(value = "日期")
    private LocalDateTime beforeTime;

    /**
     * True only when traceIds is null or empty and beforeTime is null; setting either makes it
     * non-empty.
     */
    public boolean isEmpty() {
        return CollUtil.isEmpty(traceIds) && ObjectUtil.isNull(beforeTime);
    }
}
