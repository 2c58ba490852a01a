package com.dortera.cbpl.sns.mail.domain;

/**
 * 收件人方式
 *
 */
public enum RecipientMethod {

	/**
	 * 按照用户id发送
	 */
	USER_ID,

	/**
	 * 按照邮箱发送
	 */
	EMAIL;

}
