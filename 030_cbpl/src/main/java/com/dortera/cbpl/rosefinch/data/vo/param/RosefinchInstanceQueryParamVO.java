/*
 * Carries optional filters for listing task instances, matching the query method of the instance
 * service. None of the fields carries a validation annotation, so any of them may be null.
 */
package com.dortera.cbpl.rosefinch.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
@ApiModel(value = "任务实例表")
public class RosefinchInstanceQueryParamVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = -1046051606104137229L;

    /**
     * A single string covers both app code and name, as its label says.
     */
    @ApiModelProperty(value = "应用编码/名称")
    private String appCodeName;

    @ApiModelProperty(value = "任务编码/名称")
    private String taskCodeName;

    @ApiModelProperty(value = "分组标签")
    private String taskTag;

    /**
     * Unlike the delete parameters, this takes one status string, not a list.
     */
    @ApiModelProperty(value = "日志行状态")
    private String instanceStatus;

    @ApiModelProperty(value = "错误日志")
    private String errorMessage;

    @ApiModelProperty(value = "全局链路ID")
    private String globalTraceId;

    @ApiModelProperty(value = "日志链路ID")
    private String traceId;

    /**
     * LocalDateTime carries no zone, so the bounds are read in the server's local time.
     */
    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;
}
