/*
 * Scans for @Unicom interfaces while bean definitions are being registered and registers a primary
 * definition for them according to their domain's invocation mode. setEnvironment has to run
 * first, because it loads the UnicomProperties that the scan and the mode lookup both read.
 * JVM-mode interfaces get UnicomInterfaceProxyFactoryBean definitions. For DUBBO-mode interfaces,
 * dubboRegister is called once per distinct dv value found on @UnicomReference fields of that
 * type. FEIGN mode registers nothing here.
 */
package com.dortera.cbpl.unicom.register;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.unicom.annotation.Unicom;
import com.dortera.cbpl.unicom.annotation.UnicomReference;
import com.dortera.cbpl.unicom.config.UnicomProperties;
import com.dortera.cbpl.unicom.domain.InvokeMode;
import com.dortera.cbpl.unicom.proxy.UnicomInterfaceProxyFactoryBean;
import com.dortera.cbpl.unicom.util.ReflectionUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.apache.dubbo.config.spring.ReferenceBean;
import org.reflections.Reflections;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.EnvironmentAware;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * 扫描@Unicom标注的接口，按域的调用方式注册对应的BeanDefinition
 */
@Configuration
public class ProxyBeanDefinitionRegister implements BeanDefinitionRegistryPostProcessor, EnvironmentAware {

    private static final Logger logger = LoggerFactory.getLogger(ProxyBeanDefinitionRegister.class);

    /**
     * Assigned in setEnvironment and null until then; postProcessBeanDefinitionRegistry
     * dereferences it without a check.
     */
    private UnicomProperties properties;

    @Override
    public void postProcessBeanDefinitionRegistry(@Nonnull BeanDefinitionRegistry beanDefinitionRegistry) throws BeansException {
        // A single Reflections scan, built from the properties, supplies both the @Unicom types
        // and the @UnicomReference fields.
        Reflections reflections = ReflectionUtil.getReflections(properties);
        Set<Class<?>> typesAnnotatedWith = reflections.getTypesAnnotatedWith(Unicom.class);
        Set<Field> fieldsAnnotatedWith = reflections.getFieldsAnnotatedWith(UnicomReference.class);

        for (Class<?> superClass : typesAnnotatedWith) {
            // Only interfaces are registered; annotated classes are skipped.
            if (!superClass.isInterface()) {
                continue;
            }
            final Unicom anno = superClass.getAnnotation(Unicom.class);
            // The scan may return types that only extend a @Unicom type; these do not carry the
            // annotation directly and are skipped.
            if (ObjectUtil.isNull(anno)) {
                logger.debug("[UNICOM] register className({}) not contain @Unicom annotation.", superClass.getName());
                continue;
            }

            // The annotation's domain selects the mode. For example, domain 'auth' listed under
            // feign yields FEIGN, and nothing is registered below.
            InvokeMode mode = properties.invokeMode(anno.domain());

            switch (mode) {
                case JVM:
                    jvmRegister(beanDefinitionRegistry, superClass);
                    break;
                case DUBBO:
                    {
                        // Versions are taken from every @UnicomReference field whose declared type
                        // is exactly this interface. Duplicates collapse in the set, and if there
                        // are no such fields no Dubbo definition is registered.
                        Set<String> versions = fieldsAnnotatedWith.stream()
                            .filter(row -> row.getType().equals(superClass))
                            .map(row -> row.getAnnotation(UnicomReference.class).dv())
                            .collect(Collectors.toSet());
                        versions.forEach(version -> dubboRegister(beanDefinitionRegistry, superClass, version));
                        break;
                    }
                default:
                    break;
            }

        }
    }

    /**
     * jvm注册方式，注入实际是UnicomInterfaceProxyFactoryBean代理
     */
    private void jvmRegister(BeanDefinitionRegistry beanDefinitionRegistry, Class<?> superClass) {
        // The factory bean is registered under the interface's simple name and marked primary, so
        // it is chosen for by-type injection when there are several candidates. It receives the
        // interface through its unicomInterface property.
        RootBeanDefinition beanDefinition = new RootBeanDefinition();
        beanDefinition.setBeanClass(UnicomInterfaceProxyFactoryBean.class);
        beanDefinition.getPropertyValues().addPropertyValue("unicomInterface", superClass);
        beanDefinition.setPrimary(true);
        beanDefinition.setAutowireMode(AutowireCapableBeanFactory.AUTOWIRE_BY_TYPE);
        logger.debug("[UNICOM] jvm register className({}), beanDefinition({}).", superClass.getSimpleName(), beanDefinition);
        beanDefinitionRegistry.registerBeanDefinition(superClass.getSimpleName(), beanDefinition);
    }

    /**
     * Dubbo注册方式，注入实际是ReferenceBean代理
     */
    private void dubboRegister(BeanDefinitionRegistry beanDefinitionRegistry, Class<?> superClass, String version) {
        RootBeanDefinition beanDefinition = new RootBeanDefinition();
        beanDefinition.setBeanClass(ReferenceBean.class);
        // The interface is passed as bean-definition attributes rather than property values. The
        // id is the simple name with a lowercase first letter, so UserApi gives userApi, and
        // version is the dv value.
        beanDefinition.setAttribute("interfaceClass", superClass);
        beanDefinition.setAttribute("interfaceName", superClass.getName());
        Map<String, Object> props = new HashMap<>();
        // 实例id
        props.put("id", StrUtil.lowerFirst(superClass.getSimpleName()));
        // 接口名
        props.put("interface", superClass.getName());
        // 版本
        props.put("version", version);
        beanDefinition.setAttribute("referenceProps", props);
        beanDefinition.setPrimary(true);
        beanDefinition.setAutowireMode(AutowireCapableBeanFactory.AUTOWIRE_BY_TYPE);
        logger.debug("[UNICOM] dubbo register className({}), beanDefinition({}).", superClass.getSimpleName(), beanDefinition);
        beanDefinitionRegistry.registerBeanDefinition(superClass.getSimpleName(), beanDefinition);
    }

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
    }

    @Override
    public void setEnvironment(Environment environment) {
        // Binds directly from the Environment, because this post-processor runs during
        // bean-definition registration, before ordinary beans are created.
        properties = UnicomProperties.from(environment);
    }

}
