package com.dortera.cbpl.sns.mail.vo.payload;

/**
 * 简单发邮件内容有效内容定义
 *
 */
public interface SimpleEmailPayload {

	/**
	 * 获取主题
	 *
	 * @return {@link String }
	 */
	String getSubject();

	/**
	 * 获取邮箱内容
	 *
	 * @return {@link String }
	 */
	String getContent();

	/**
	 * 内容是否html格式
	 *
	 * @return boolean
	 */
	default boolean isHtmlContent() {
		// Content is treated as plain text unless an implementation overrides this.
		return false;
	}

}
