package com.dortera.cbpl.sns.mail.service;

import com.dortera.cbpl.sns.notifier.vo.payload.SnsPayload;

import java.util.Set;

/**
 * 消息通知服务
 */
public interface MailService {

	/**
	 * 通过人员id列表发送
	 *
	 * @param userIds  用户id列表
	 * @param contents 通知内容
	 */
	void sendByUserId(Set<String> userIds, SnsPayload contents);

	/**
	 * 通过邮件列表发送
	 *
	 * @param emails        邮件列表
	 * @param snsPayload 通知内容
	 */
	void sendByEmail(Set<String> emails, SnsPayload snsPayload);

}
