package com.dortera.cbpl.sns.notifier.domain;

import com.dortera.cbpl.sns.notifier.vo.payload.SnsPayload;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NonNull;

/**
 * Lombok's NonNull makes "of" and the setters reject null for all three channels.
 */
@Data
@AllArgsConstructor(staticName = "of")
public class SnsChoice {

	/**
	 * 收件箱消息选项, 必须
	 */
	@NonNull
	private SnsPayload inboxContent;
	/**
	 * 邮件消息选项, 必须
	 */
	@NonNull
	private SnsPayload emailContent;
	/**
	 * 微信消息选项, 必须
	 */
	@NonNull
	private SnsPayload wechatContent;

	/**
	 * 获取收件箱消息选项
	 *
	 * @return {@link SnsPayload }
	 */
	public SnsPayload inboxOf() {
		// All three accessors return exactly the payloads given to "of".
		return inboxContent;
	}

	/**
	 * 获取邮件消息选项
	 *
	 * @return {@link SnsPayload }
	 */
	public SnsPayload emailOf() {
		return emailContent;
	}

	/**
	 * 获取微信消息选项
	 *
	 * @return {@link SnsPayload }
	 */
	public SnsPayload wechatOf() {
		return wechatContent;
	}

}
