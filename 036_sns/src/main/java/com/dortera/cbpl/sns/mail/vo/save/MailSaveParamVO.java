package com.dortera.cbpl.sns.mail.vo.save;

import com.dortera.cbpl.sns.mail.domain.RecipientMethod;
import com.dortera.cbpl.tool.websocket.domain.NotifierPayload;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * 邮件发送封装对象
 *
 */
public interface MailSaveParamVO extends NotifierPayload {

	/**
	 * 邮箱内容文本
	 *
	 * @return {@link String }
	 */
	default String getContentText() {
		// The content is rendered through String.valueOf, whatever type getContent returns.
		return String.valueOf(getContent());
	}

	/**
	 * 内容是否html格式
	 *
	 * @return boolean
	 */
	default boolean isHtmlContent() {
		return false;
	}

	/**
	 * 回复邮件
	 *
	 * @return {@link Optional }<{@link String }>
	 */
	default Optional<String> getReplyTo() {
		return Optional.empty();
	}

	/**
	 * 抄送人列表
	 *
	 * @return {@link Set }<{@link String }>
	 */
	default Set<String> getCcs() {
		// The default set is immutable, so callers must not add CCs to it.
		return Collections.emptySet();
	}

	/**
	 * 附件列表
	 *
	 * @return {@link List }<{@link Path }>
	 */
	default List<Path> getAttachments() {
		// The default list is immutable and empty, so hasAttachments is false.
		return Collections.emptyList();
	}

	/**
	 * 是否存在附件
	 *
	 * @return boolean
	 */
	default boolean hasAttachments() {
		// Relies on getAttachments never returning null, or this throws NullPointerException.
		return !getAttachments().isEmpty();
	}

	/**
	 * 消息发送通过方式
	 *
	 * @return {@link RecipientMethod }
	 */
	RecipientMethod getRecipientMethod();

}
