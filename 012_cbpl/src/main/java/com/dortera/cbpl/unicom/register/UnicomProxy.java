/*
 * Routes each call on a proxied interface to an implementation picked at call time, using the
 * class scan from ReflectionUtil and the choice made by UnicomAdapter.find.
 */
package com.dortera.cbpl.unicom.register;

import com.dortera.cbpl.unicom.provider.ContextProvider;
import com.dortera.cbpl.unicom.util.ApplicationContextBeanHelper;
import com.dortera.cbpl.unicom.util.ReflectionUtil;
import com.dortera.cbpl.unicom.util.UnicomAdapter;

import java.lang.reflect.Method;
import java.util.List;

import org.reflections.Reflections;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cglib.proxy.MethodInterceptor;
import org.springframework.cglib.proxy.MethodProxy;
import org.springframework.stereotype.Component;

@Component
public class UnicomProxy implements MethodInterceptor {
	private static final Logger logger = LoggerFactory.getLogger(UnicomProxy.class);

	@Override
	public Object intercept(Object obj, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {
		Reflections reflections = ReflectionUtil.getReflections();
		// Each subtype is fetched as a bean named by its fully qualified class name, and it must
		// implement ContextProvider or the cast throws ClassCastException.
		List<ContextProvider> collect = reflections.getSubTypesOf(method.getDeclaringClass())
				.stream().map(Class::getName)
				.map(beanName -> (ContextProvider) ApplicationContextBeanHelper.getBean(beanName)).toList();
		// The subtype scan and bean lookup run again on every intercepted call.
		return method.invoke(UnicomAdapter.find(collect), args);
	}

}
