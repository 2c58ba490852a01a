/*
 * Filter for ShouPayDeviceRepoProc.shouPayDeviceByParam: each non-null id or deleteFlag and each
 * non-blank string field adds one equality condition, and the conditions are joined with AND.
 */
package com.dortera.cbpl.unionpay.shoupay.data.vo.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 收钱吧-收银终端设备 查询参数：填了的字段按相等过滤
 */
@Data
@ApiModel("收钱吧-收银终端设备 查询参数")
public class ShouPayDeviceQueryParamVO {

    @ApiModelProperty("唯一主键")
    private Long id;

    @ApiModelProperty("收银终端序列号")
    private String deviceId;

    @ApiModelProperty("收银终端名称")
    private String deviceName;

    @ApiModelProperty("收银终端编号")
    private String clientSn;

    @ApiModelProperty("终端号")
    private String terminalSn;

    @ApiModelProperty("删除标识")
    private Integer deleteFlag;
}
