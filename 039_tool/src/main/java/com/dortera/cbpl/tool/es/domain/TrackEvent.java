/*
 * Deprecated enum of three tracked event kinds, each holding a fixed description.
 */
package com.dortera.cbpl.tool.es.domain;

/**
 * 系统事件
 *
 */
@Deprecated
public enum TrackEvent {

	//系统错误
	TRACK_SYS_ERROR("系统报错"),
	//系统日志
	TRACK_SYSTEM_LOGS("系统日志"),
	//接口同步日志
	TRACK_INFINITY("接口同步日志"),

	;

	/**
	 * Set once per constant.
	 */
	private final String desc;

	TrackEvent(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}
}
