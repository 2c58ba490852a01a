/*
 * Request body for creating or updating a device; the device service calls isNew to choose between
 * insert and update.
 */
package com.dortera.cbpl.unionpay.shoupay.data.vo.param;

import cn.hutool.core.util.ObjectUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel(value = "收钱吧-收银终端设备 保存参数")
public class ShouPayDeviceSaveParamVO {
    @ApiModelProperty(value = "唯一主键")
    private Long id;
    @ApiModelProperty(value = "收银终端序列号")
    private String deviceId;
    @ApiModelProperty(value = "收银终端名称")
    private String deviceName;
    @ApiModelProperty(value = "收银终端编号")
    private String clientSn;
    @ApiModelProperty(value = "激活码")
    private String activateCode;
    @ApiModelProperty(value = "终端号")
    private String terminalSn;
    @ApiModelProperty(value = "终端密钥")
    private String terminalKey;

    /**
     * Only a null id counts as new; any other id, even zero or negative, is treated as an existing
     * row.
     */
    public boolean isNew() {
        return ObjectUtil.isNull(id);
    }
}
