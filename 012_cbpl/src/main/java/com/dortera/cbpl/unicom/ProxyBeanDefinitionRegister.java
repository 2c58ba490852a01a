/*
 * Registers one proxy bean for each @Unicom interface found under the com.dortera.yst prefix, and
 * SwakInterfaceProxyFactoryBean builds each one. During startup, before ordinary beans are
 * created, postProcessBeanDefinitionRegistry takes the types from getSwakInterface and skips the
 * ones that are not interfaces. For each interface it writes a primary factory definition that
 * carries the interface, its type name and the application context stored by
 * setApplicationContext.
 */
package com.dortera.cbpl.unicom;

import com.dortera.cbpl.unicom.annotation.Unicom;

import java.util.Set;

import lombok.Data;
import org.reflections.Reflections;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.AbstractBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Configuration;

@Configuration
@Data
public class ProxyBeanDefinitionRegister implements BeanDefinitionRegistryPostProcessor, ApplicationContextAware {

    private static final Logger logger = LoggerFactory.getLogger(ProxyBeanDefinitionRegister.class);

    private ApplicationContext applicationContext;


    @Override
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry beanDefinitionRegistry) throws BeansException {
        // 扫描带 @Unicom 注解的类型，为其中的接口注册代理 Bean
        Set<Class<?>> typesAnnotatedWith = getSwakInterface();
        for (Class<?> superClass : typesAnnotatedWith) {
            // Annotated types that are not interfaces get no proxy bean.
            if(!superClass.isInterface()){
                continue;
            }
            String typeName = superClass.getTypeName();
            RootBeanDefinition beanDefinition = new RootBeanDefinition();
            beanDefinition.setBeanClass(SwakInterfaceProxyFactoryBean.class);
            // These property names must match the Lombok-generated setters of
            // SwakInterfaceProxyFactoryBean, which receive the values when the factory bean is
            // created.
            beanDefinition.getPropertyValues().addPropertyValue("swakInterface", superClass);
            beanDefinition.getPropertyValues().add("typeName", typeName);
            beanDefinition.getPropertyValues().add("context", applicationContext);
            // Primary lets this proxy win injection of the interface type over its implementing
            // beans, which SwakInterfaceProxy looks up to delegate to.
            beanDefinition.setPrimary(true);
            beanDefinition.setAutowireMode(AbstractBeanDefinition.AUTOWIRE_BY_TYPE);
            // Interfaces with the same simple name in different packages fall back to the fully
            // qualified type name as bean name.
            String beanName = beanDefinitionRegistry.containsBeanDefinition(superClass.getSimpleName())
                    ? typeName : superClass.getSimpleName();
            // With a.Foo and b.Foo, whichever the scanned set yields first is registered as Foo
            // and the other as b.Foo.
            beanDefinitionRegistry.registerBeanDefinition(beanName, beanDefinition);
        }
    }
    @Override
    public void postProcessBeanFactory(
            ConfigurableListableBeanFactory configurableListableBeanFactory)
            throws BeansException {
    }
    public Set<Class<?>> getSwakInterface(){
        Reflections reflections = new Reflections("com.dortera.yst");
        Set<Class<?>> typesAnnotatedWith = reflections.getTypesAnnotatedWith(Unicom.class);
        return typesAnnotatedWith;
    }
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
        logger.info("-------------------> setApplicationContext");
    }
    public Object getBean(Class<?> clazz) {
        return applicationContext.getBean(clazz);
    }

    /**
     * The string is resolved as a bean name, not as a class name.
     */
    public Object getBean(String className) {
        return applicationContext.getBean(className);
    }

}
