/*
 * An instance row from the unpaged instance query, with every stored column, including tenant,
 * user ids and delete flag. Beyond its Lombok accessors it derives one read-only value: the status
 * description, looked up among the InstanceStatus constants on each call.
 */
package com.dortera.cbpl.rosefinch.data.vo.resp;

import com.dortera.cbpl.rosefinch.common.constant.InstanceStatus;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.Arrays;

import lombok.Data;

@Data
@ApiModel("任务实例")
public class RosefinchInstanceRespVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("ID")
    private Long id;

    @ApiModelProperty("任务ID")
    private Long masId;

    @ApiModelProperty("定时任务编码")
    private String taskCode;

    @ApiModelProperty("定时任务名称")
    private String taskName;

    @ApiModelProperty("执行方式")
    private String runType;

    /**
     * Must equal an InstanceStatus code exactly, under Object.equals, for a status name to be
     * found.
     */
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

    @ApiModelProperty("租户ID")
    private Long tenantId;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("记录创建者ID")
    private Long createUserId;

    @ApiModelProperty("记录创建者")
    private String creator;

    @ApiModelProperty("记录创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("记录最后更新者ID")
    private Long modifyUserId;

    @ApiModelProperty("记录最后更新者")
    private String updater;

    @ApiModelProperty("记录最后更新时间")
    private LocalDateTime modifyTime;

    @ApiModelProperty("删除标记")
    private Integer deleteFlag;

    @ApiModelProperty("自定义字段(JSON字符串)")
    private String customFields;

    /**
     * The description of instanceStatus (null for a status that is not an InstanceStatus).
     */
    public String getInstanceStatusName() {
        // Scans the constants in declaration order and returns the first match. No field backs
        // this value, so it is recomputed on every call, and a null instanceStatus yields null
        // because equals(null) is false.
        return Arrays.stream(InstanceStatus.values()).filter(status -> status.getCode().equals(instanceStatus))
                .map(InstanceStatus::getDesc).findFirst().orElse(null);
    }
}
