package com.dortera.cbpl.sns.notifier.service;

import com.dortera.cbpl.sns.inbox.domain.InboxType;

import java.util.Set;

/**
 * 消息通知服务
 *
 */
public interface SnsService {

	/**
	 * 发送消息通知
	 *
	 * @param type          消息分类
	 * @param id            消息id
	 * @param userIds       用户id列表
	 * @param extInfo       扩展信息
	 */
	void sendMessage(InboxType type, String id, Set<String> userIds, Object extInfo);

	/**
	 * 发送邮件
	 *
	 * @param type          消息分类
	 * @param id            消息id
	 * @param userIds       用户id列表
	 * @param extInfo       扩展信息
	 */
	void sendExtraEmail(InboxType type, String id, Set<String> userIds, Object extInfo);
}
