package com.dortera.cbpl.sns.mail.provider;

import com.dortera.cbpl.sns.mail.vo.save.MailSaveParamVO;

/**
 * 邮件发送
 *
 */
@FunctionalInterface
public interface MailProvider {

	/**
	 * 发送
	 *
	 * @param mail 邮件信息
	 */
	void send(MailSaveParamVO mail);

}
