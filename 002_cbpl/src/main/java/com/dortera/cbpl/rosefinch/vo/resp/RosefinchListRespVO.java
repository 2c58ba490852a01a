/*
 * One row of the batch-processing log list sent to clients, with identity, status, type, record
 * counts and creation and end times; Swagger annotations document each field.
 */
package com.dortera.cbpl.rosefinch.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

@Data
@ApiModel(description = "批处理日志")
public class RosefinchListRespVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "日志ID")
    private Long id;

    @ApiModelProperty(value = "日志记录编码")
    private String logNo;

    @ApiModelProperty(value = "日志状态")
    private String logStatus;

    @ApiModelProperty(value = "日志类型")
    private String logType;

    @ApiModelProperty(value = "成功记录数")
    private Integer successCount;

    @ApiModelProperty(value = "失败记录数")
    private Integer failCount;

    /**
     * The counts are boxed Integers, so any of them may be null.
     */
    @ApiModelProperty(value = "记录总数")
    private Integer totalCount;

    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;
}
