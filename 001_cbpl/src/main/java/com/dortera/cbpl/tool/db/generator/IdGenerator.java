/*
 * Hibernate identifier generator that gives each new entity a fresh snowflake ID from Hutool's
 * IdUtil.
 */
package com.dortera.cbpl.tool.db.generator;

import cn.hutool.core.util.IdUtil;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.IdentifierGenerator;

public class IdGenerator implements IdentifierGenerator {

	@Override
	public Serializable generate(SharedSessionContractImplementor session, Object object)
			throws HibernateException {
		// The long is boxed to Long, which is Serializable.
		return IdUtil.getSnowflakeNextId();
	}
}
