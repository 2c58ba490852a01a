/*
 * Paging filter for execution instances by task code, version number and instance status, on top
 * of the page fields from PageQueryParam.
 */
package com.dortera.cbpl.bpmn.data.vo.param;

import com.dortera.cbpl.tool.db.PageQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 流程编排执行实例 - 分页参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("流程编排执行实例 - 分页参数")
public class TaskInstancePagingParamVO extends PageQueryParam {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "任务编码")
    private String taskCode;

    @ApiModelProperty(value = "版本号")
    private Integer version;

    @ApiModelProperty(value = "实例状态")
    private String instanceStatus;
}
