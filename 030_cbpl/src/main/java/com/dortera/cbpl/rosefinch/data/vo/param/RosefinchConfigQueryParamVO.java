/*
 * Filters for the unpaged config list. It has the same four filters, matched the same way, as the
 * paged param, but no paging or sort.
 */
package com.dortera.cbpl.rosefinch.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * Config filters of the unpaged query; every filter is optional.
 */
@Data
@ApiModel("任务配置 - 查询参数")
public class RosefinchConfigQueryParamVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "应用编码/名称")
    private String appCodeName;

    /**
     * Matched against the exact task code, or against the task name as a like pattern.
     */
    @ApiModelProperty(value = "任务编码/名称")
    private String taskCodeName;

    @ApiModelProperty(value = "分组标签")
    private String taskTag;

    @ApiModelProperty("状态：0禁用；1启用；")
    private Integer status;
}
