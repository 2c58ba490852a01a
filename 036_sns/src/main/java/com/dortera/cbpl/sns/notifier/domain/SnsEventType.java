/*
 * Lists notification event kinds, each with a fixed description; its code is the constant's name.
 */
package com.dortera.cbpl.sns.notifier.domain;

/**
 * 消息事件定义
 *
 */
public enum SnsEventType {

	/**
	 * 注册成功通知
	 */
	NOTICE_REGISTER_SUCCESS("注册成功");

	public String getCode() {
		return this.name();
	}

	private final String desc;

	SnsEventType(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}
}
