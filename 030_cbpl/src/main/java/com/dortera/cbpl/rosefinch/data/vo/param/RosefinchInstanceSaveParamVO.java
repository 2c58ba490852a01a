/*
 * One task instance as it is written. RosefinchInstanceServiceImpl.save converts it into a new
 * row, while update passes it on to change an existing one. InstanceProxyService fills it by
 * copying same-named properties from an InstanceDTO, so a renamed field here stops receiving that
 * value. RosefinchInstancePagingVO extends it, which adds these fields to every page row.
 */
package com.dortera.cbpl.rosefinch.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * Instance row to save, or (with its id) the values to change.
 */
@Data
@ApiModel("任务实例 - 保存参数")
public class RosefinchInstanceSaveParamVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key that update works on; save hands the whole param to the converter.
     */
    @ApiModelProperty("ID")
    private Long id;

    @ApiModelProperty("任务ID")
    private Long masId;

    @ApiModelProperty("定时任务名称")
    private String taskName;

    @ApiModelProperty("定时任务编码")
    private String taskCode;

    @ApiModelProperty("执行方式")
    private String runType;

    @ApiModelProperty("日志行状态")
    private String instanceStatus;

    @ApiModelProperty("开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty("执行时间")
    private LocalDateTime executeTime;

    @ApiModelProperty("结束时间")
    private LocalDateTime endTime;

    @ApiModelProperty("错误日志")
    private String errorMessage;

    @ApiModelProperty("全局链路ID")
    private String globalTraceId;

    @ApiModelProperty("日志链路ID")
    private String traceId;

    @ApiModelProperty("调用传值(JSON字符串)")
    private String methodArgs;

    @ApiModelProperty("总行数")
    private Integer totalCount;

    @ApiModelProperty("成功行数")
    private Integer successCount;

    @ApiModelProperty("失败行数")
    private Integer failCount;

    @ApiModelProperty("文件下载路径")
    private String filePath;

    @ApiModelProperty("服务器IP")
    private String serverIp;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("自定义字段(JSON字符串)")
    private String customFields;
}
