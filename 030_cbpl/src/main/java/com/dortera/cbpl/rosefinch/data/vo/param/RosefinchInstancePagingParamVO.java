/*
 * Page, sort and filter parameters for the paged instance query. RosefinchInstanceServiceImpl
 * passes them unchanged to RosefinchInstanceRepoProc for both the count and the page, and that
 * class decides how each filter matches. Every filter is a separate field, so a blank one can be
 * left out of the query on its own.
 */
package com.dortera.cbpl.rosefinch.data.vo.param;

import com.dortera.cbpl.tool.db.PageQueryParam;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Paged instance filters; every filter is optional.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@ApiModel("任务实例 - 分页参数")
public class RosefinchInstancePagingParamVO extends PageQueryParam {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "应用编码/名称")
    private String appCodeName;

    @ApiModelProperty(value = "任务编码/名称")
    private String taskCodeName;

    @ApiModelProperty(value = "分组标签")
    private String taskTag;

    @ApiModelProperty(value = "日志行状态")
    private String instanceStatus;

    @ApiModelProperty(value = "错误日志")
    private String errorMessage;

    @ApiModelProperty(value = "全局链路ID")
    private String globalTraceId;

    @ApiModelProperty(value = "日志链路ID")
    private String traceId;

    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;
}
