package com.dortera.cbpl.sns.mail.config;

import java.util.HashSet;
import java.util.Set;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 发邮件配置属性
 *
 */
@Data
@Configuration
@ConfigurationProperties(prefix = "cbpl.im.email")
public class EmailProperties {

	/**
	 * 是否开启邮件发送
	 */
	private boolean enabled = false;

	/**
	 * 邮件统一发送人ID
	 */
	private String adminId;

	/**
	 * 邮件发送调试模式
	 */
	private boolean debugger = false;

	/**
	 * 邮件发送白名单
	 */
	private Set<String> whiteList = new HashSet<>();

}
