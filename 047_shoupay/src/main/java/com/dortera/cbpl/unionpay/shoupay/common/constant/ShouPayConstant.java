/*
 * Relative request paths for the terminal activation and check-in endpoints and for the pay,
 * refund, query, cancel, revoke and precreate endpoints. Each starts with a slash and names no
 * host, so a caller must prefix a domain.
 */
package com.dortera.cbpl.unionpay.shoupay.common.constant;

public abstract class ShouPayConstant {
	// 终端激活
	public static final String TERMINAL_ACTIVATE = "/terminal/activate";
	// 终端签到
	public static final String TERMINAL_CHECK_IN = "/terminal/checkin";
	//收单服务
	public static final String UPAY_V2_PAY = "/upay/v2/pay";
	/**
	 * Each path below targets the same v2 prefix as the pay path.
	 */
	public static final String UPAY_V2_REFUND = "/upay/v2/refund";
	public static final String UPAY_V2_QUERY = "/upay/v2/query";
	public static final String UPAY_V2_CANCEL = "/upay/v2/cancel";
	public static final String UPAY_V2_REVOKE = "/upay/v2/revoke";
	public static final String UPAY_V2_PRE_CREATE = "/upay/v2/precreate";
}
