/*
 * Registers one proxy bean definition for each interface from ReflectionUtil.getUnicomInterface
 * before any bean is created. Each definition makes a UnicomProxyFactoryBean that is told which
 * interface to proxy, so code that injects that interface gets the proxy that dispatches through
 * UnicomProxy.
 */
package com.dortera.cbpl.unicom.register;

import com.dortera.cbpl.unicom.util.ReflectionUtil;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.annotation.Configuration;

@Configuration
public class UnicomProxyBeanDefinitionRegister implements BeanDefinitionRegistryPostProcessor {
	private static final Logger logger = LoggerFactory.getLogger(UnicomProxyBeanDefinitionRegister.class);
 
	@Override
	public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry beanDefinitionRegistry) throws BeansException {
		Set<Class<?>> typesAnnotatedWith = ReflectionUtil.getUnicomInterface();
		for (Class<?> superClass : typesAnnotatedWith) {
			// Only interfaces get a proxy definition, and classes in the scanned set are passed
			// over.
			if (!superClass.isInterface()) {
				continue;
			}
			RootBeanDefinition beanDefinition = new RootBeanDefinition();
			beanDefinition.setBeanClass(UnicomProxyFactoryBean.class);
			beanDefinition.getPropertyValues().addPropertyValue("unicomInterface", superClass);
			// Primary lets injection by the interface type pick the proxy over implementing beans
			// that also match it.
			beanDefinition.setPrimary(true);
			beanDefinition.setAutowireMode(AutowireCapableBeanFactory.AUTOWIRE_BY_TYPE);
			// The bean name is the simple name, so two interfaces in different packages with the
			// same simple name map to one name.
			beanDefinitionRegistry.registerBeanDefinition(superClass.getSimpleName(), beanDefinition);
		}
	}

	@Override
	public void postProcessBeanFactory(ConfigurableListableBeanFactory configurableListableBeanFactory)
			throws BeansException {
	}

}
