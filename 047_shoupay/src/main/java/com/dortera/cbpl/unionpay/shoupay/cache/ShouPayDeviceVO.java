/*
 * Holds one cash-register terminal's setup values, which are vendor credentials, app id,
 * environment, API domain and activation code, along with its terminal number and key and the
 * key's last update time; Lombok generates accessors, equals, hashCode and toString. needCheckin
 * reads only lastUpdateTime.
 */
package com.dortera.cbpl.unionpay.shoupay.cache;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.time.LocalDateTime;
import java.util.Date;

@Data
@ToString
@EqualsAndHashCode
public class ShouPayDeviceVO {
	@ApiModelProperty(value = "开发者序号")
	private String vendorSn;
	@ApiModelProperty(value = "开发者密钥")
	private String vendorKey;
	@ApiModelProperty(value = "应用编号")
	private String appId;
	@ApiModelProperty(value = "指定环境")
	private String environment;
	@ApiModelProperty(value = "接口域名")
	private String apiDomain;
	@ApiModelProperty(value = "SDK版本")
	private String sdkVersion;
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
	@ApiModelProperty(value = "终端密钥的上次更新时间")
	private LocalDateTime lastUpdateTime;

	/**
	 * Returns true once lastUpdateTime falls on an earlier calendar day than now, because the
	 * reset flag moves both dates to the start of their day. For example, an update at 23:50
	 * checked at 00:10 the next day gives 1 > 0, which is true. A null time returns false.
	 */
	public boolean needCheckin() {
		if (ObjectUtil.isNotNull(lastUpdateTime)) {
			// Converts to a Date so hutool's day arithmetic can compare it with the current time.
			final Date yesterday = new DateTime(lastUpdateTime);
			final Date today = new Date();
			return DateUtil.betweenDay(yesterday, today, true) > 0L;
		}
		return false;
	}
}
