/*
 * Builds one CGLIB proxy for the interface passed to setUnicomInterface and hands every call on it
 * to UnicomProxy.
 */
package com.dortera.cbpl.unicom.register;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.proxy.Enhancer;
import org.springframework.stereotype.Component;

@Component
public class UnicomProxyFactoryBean implements FactoryBean {
	private Class<?> unicomInterface;

	@Autowired
	private UnicomProxy unicomProxy;

	@Override
	public Object getObject() {
		Enhancer enhancer = new Enhancer();
		enhancer.setSuperclass(unicomInterface);
		enhancer.setCallback(unicomProxy);
		return enhancer.create();
	}

	@Override
	public Class<?> getObjectType() {
		// Spring matches injection by type through this value, which stays null until the setter
		// runs.
		return unicomInterface;
	}

	@Override
	public boolean isSingleton() {
		return true;
	}

	public void setUnicomInterface(Class<?> unicomInterface) {
		this.unicomInterface = unicomInterface;
	}
}
