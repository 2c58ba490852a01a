package com.dortera.cbpl.sns.mail.iam;

import java.util.Optional;

/**
 * 用户转换解析器
 * <p>将userId转换名称和邮件</p>
 *
 */
public interface UserResolver {

	/**
	 * 解析用户名称
	 *
	 * @param userId 用户id
	 * @return {@link Optional }<{@link String }>
	 */
	Optional<String> resolveName(String userId);

	/**
	 * 解析用户邮件
	 *
	 * @param userId 用户id
	 * @return {@link Optional }<{@link String }>
	 */
	Optional<String> resolveMail(String userId);

}
