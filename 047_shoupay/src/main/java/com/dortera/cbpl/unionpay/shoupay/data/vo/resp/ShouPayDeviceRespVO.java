/*
 * One device row as returned by the listing query. Querydsl fills it through its setters by field
 * name, so these names must stay equal to those of ShouPayDeviceDO and its base entity;
 * ShouPayDeviceDetailVO extends it and adds no fields.
 */
package com.dortera.cbpl.unionpay.shoupay.data.vo.resp;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 收钱吧-收银终端设备 列表数据
 */
@Data
@ApiModel("收钱吧-收银终端设备 不分页数据")
public class ShouPayDeviceRespVO {

    @ApiModelProperty("唯一主键")
    private Long id;

    @ApiModelProperty("收银终端序列号")
    private String deviceId;

    @ApiModelProperty("收银终端名称")
    private String deviceName;

    @ApiModelProperty("收银终端编号")
    private String clientSn;

    @ApiModelProperty("激活码")
    private String activateCode;

    @ApiModelProperty("终端号")
    private String terminalSn;

    @ApiModelProperty("终端密钥")
    private String terminalKey;

    @ApiModelProperty("终端密钥的上次更新时间")
    private LocalDateTime lastUpdateTime;

    @ApiModelProperty("删除标识")
    private Integer deleteFlag;

    @ApiModelProperty("创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty("修改时间")
    private LocalDateTime modifyTime;
}
