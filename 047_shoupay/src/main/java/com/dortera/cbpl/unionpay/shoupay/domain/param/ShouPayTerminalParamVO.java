/*
 * Builds and holds the request fields for a terminal call. The static checkin factory fills in the
 * device serial and SDK version from a cached device record, plus the name of the host operating
 * system. Callers set the other fields through the setters. Equality, hashing and the string form
 * all use the same eight fields in the same order, so two instances that match field by field are
 * equal and hash alike.
 */
package com.dortera.cbpl.unionpay.shoupay.domain.param;

import cn.hutool.system.SystemUtil;

import com.dortera.cbpl.unionpay.shoupay.cache.ShouPayDeviceVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 入参对象：收钱吧终端对象
 */
@ApiModel("终端终端")
public class ShouPayTerminalParamVO {
	/** 终端号 **/
	@ApiModelProperty(value = "终端号")
	private String terminalSn;
	/** 应用编号 **/
	@ApiModelProperty(value = "应用编号")
	private String appId;
	/** 激活码 **/
	@ApiModelProperty(value = "激活码")
	private String code;
	/** 收银终端序列号 **/
	@ApiModelProperty(value = "收银终端序列号")
	private String deviceId;
	/** 收银终端编号 **/
	@ApiModelProperty(value = "收银终端编号")
	private String clientSn;
	/** 收银终端名称 **/
	@ApiModelProperty(value = "收银终端名称")
	private String name;
	/** 当前系统信息 **/
	@ApiModelProperty(value = "当前系统信息")
	private String osInfo;
	/** SDK版本 **/
	@ApiModelProperty(value = "SDK版本")
	private String sdkVersion;

	/**
	 * Creates a new object from the device record. terminalSn, appId, code, clientSn and name are
	 * left null for the caller to set. A null argument throws NullPointerException at the first
	 * getter call.
	 */
	public static ShouPayTerminalParamVO checkin(ShouPayDeviceVO shouPayDeviceVO) {
		ShouPayTerminalParamVO shouPayTerminalParamVO = new ShouPayTerminalParamVO();
		shouPayTerminalParamVO.setDeviceId(shouPayDeviceVO.getDeviceId());
		// osInfo comes from the machine running this JVM, through hutool's system info, not from
		// the device record. The same device checked in from two hosts with different operating
		// systems therefore gets different osInfo values.
		shouPayTerminalParamVO.setOsInfo(SystemUtil.getOsInfo().getName());
		shouPayTerminalParamVO.setSdkVersion(shouPayDeviceVO.getSdkVersion());
		return shouPayTerminalParamVO;
	}

	public String getTerminalSn() {
		return this.terminalSn;
	}

	public String getAppId() {
		return this.appId;
	}

	public String getCode() {
		return this.code;
	}

	public String getDeviceId() {
		return this.deviceId;
	}

	public String getClientSn() {
		return this.clientSn;
	}

	public String getName() {
		return this.name;
	}

	public String getOsInfo() {
		return this.osInfo;
	}

	public String getSdkVersion() {
		return this.sdkVersion;
	}

	public void setTerminalSn(final String terminalSn) {
		this.terminalSn = terminalSn;
	}

	public void setAppId(final String appId) {
		this.appId = appId;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	public void setDeviceId(final String deviceId) {
		this.deviceId = deviceId;
	}

	public void setClientSn(final String clientSn) {
		this.clientSn = clientSn;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setOsInfo(final String osInfo) {
		this.osInfo = osInfo;
	}

	public void setSdkVersion(final String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	/**
	 * Compares the eight fields in declaration order and stops at the first mismatch. Each check
	 * is null-safe: two nulls match, a null against a value does not, and otherwise String.equals
	 * decides. Calling canEqual on the other object lets a subclass that overrides canEqual refuse
	 * equality in both directions.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ShouPayTerminalParamVO)) {
			return false;
		}
		ShouPayTerminalParamVO other = (ShouPayTerminalParamVO) o;
		if (!other.canEqual(this)) {
			return false;
		}
		Object this$terminalSn = getTerminalSn();
		Object other$terminalSn = other.getTerminalSn();
		if (this$terminalSn == null ? other$terminalSn != null : !this$terminalSn.equals(other$terminalSn)) {
			return false;
		}
		Object this$appId = getAppId();
		Object other$appId = other.getAppId();
		if (this$appId == null ? other$appId != null : !this$appId.equals(other$appId)) {
			return false;
		}
		Object this$code = getCode();
		Object other$code = other.getCode();
		if (this$code == null ? other$code != null : !this$code.equals(other$code)) {
			return false;
		}
		Object this$deviceId = getDeviceId();
		Object other$deviceId = other.getDeviceId();
		if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) {
			return false;
		}
		Object this$clientSn = getClientSn();
		Object other$clientSn = other.getClientSn();
		if (this$clientSn == null ? other$clientSn != null : !this$clientSn.equals(other$clientSn)) {
			return false;
		}
		Object this$name = getName();
		Object other$name = other.getName();
		if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
			return false;
		}
		Object this$osInfo = getOsInfo();
		Object other$osInfo = other.getOsInfo();
		if (this$osInfo == null ? other$osInfo != null : !this$osInfo.equals(other$osInfo)) {
			return false;
		}
		Object this$sdkVersion = getSdkVersion();
		Object other$sdkVersion = other.getSdkVersion();
		if (this$sdkVersion == null ? other$sdkVersion != null : !this$sdkVersion.equals(other$sdkVersion)) {
			return false;
		}
		return true;
	}

	/**
	 * Hook used by equals. A subclass that adds fields should override this to accept only its own
	 * type. Otherwise a base instance could equal a subclass instance in one direction only.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof ShouPayTerminalParamVO;
	}

	/**
	 * Folds the same eight fields that equals compares, so equal objects get equal hashes. It
	 * starts from 1, and each step multiplies by 59 and adds the field's hash, or 43 when the
	 * field is null. For example, a null terminalSn gives 1*59+43 = 102 after the first step. Int
	 * overflow on later steps simply wraps around.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $terminalSn = getTerminalSn();
		result = result * 59 + ($terminalSn == null ? 43 : $terminalSn.hashCode());
		Object $appId = getAppId();
		result = result * 59 + ($appId == null ? 43 : $appId.hashCode());
		Object $code = getCode();
		result = result * 59 + ($code == null ? 43 : $code.hashCode());
		Object $deviceId = getDeviceId();
		result = result * 59 + ($deviceId == null ? 43 : $deviceId.hashCode());
		Object $clientSn = getClientSn();
		result = result * 59 + ($clientSn == null ? 43 : $clientSn.hashCode());
		Object $name = getName();
		result = result * 59 + ($name == null ? 43 : $name.hashCode());
		Object $osInfo = getOsInfo();
		result = result * 59 + ($osInfo == null ? 43 : $osInfo.hashCode());
		Object $sdkVersion = getSdkVersion();
		result = result * 59 + ($sdkVersion == null ? 43 : $sdkVersion.hashCode());
		return result;
	}

	/**
	 * Prints every field in declaration order, including the activation code. Null fields appear
	 * as the text null.
	 */
	@Override
	public String toString() {
		return "ShouPayTerminalParamVO(terminalSn=" + getTerminalSn() + ", appId=" + getAppId() + ", code=" + getCode()
				+ ", deviceId=" + getDeviceId() + ", clientSn=" + getClientSn() + ", name=" + getName() + ", osInfo="
				+ getOsInfo() + ", sdkVersion=" + getSdkVersion() + ")";
	}
}
