package com.dortera.cbpl.rosefinch.data.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

@Data
@ApiModel("任务配置 - 分页")
public class RosefinchConfigPagingVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("ID")
    private Long id;

    @ApiModelProperty("应用名称")
    private String appName;

    @ApiModelProperty("应用编码")
    private String appCode;

    @ApiModelProperty("分组标签")
    private String taskTag;

    @ApiModelProperty("定时任务名称")
    private String taskName;

    @ApiModelProperty("定时任务编码")
    private String taskCode;

    @ApiModelProperty("任务类型")
    private Integer taskType;

    @ApiModelProperty("类名")
    private String className;

    @ApiModelProperty("方法名")
    private String method;

    @ApiModelProperty("方法固定参数(JSON字符串)")
    private String methodArgs;

    @ApiModelProperty("状态：0禁用；1启用；")
    private Integer status;

    @ApiModelProperty("定时任务是否开启")
    private Integer scheduleFlag;

    @ApiModelProperty("告警推送是否开启")
    private Integer warnFlag;

    @ApiModelProperty("实例删除策略")
    private String deletionStrategy;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("记录创建者")
    private String creator;

    @ApiModelProperty("记录创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("记录最后更新者")
    private String updater;

    @ApiModelProperty("记录最后更新时间")
    private LocalDateTime modifyTime;

    @ApiModelProperty("自定义字段(JSON字符串)")
    private String customFields;
}
