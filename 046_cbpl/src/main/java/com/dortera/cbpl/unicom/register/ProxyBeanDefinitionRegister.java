/*
 * Registers Spring bean definitions at startup for interfaces marked @Unicom, picking for each one
 * a local proxy factory, a Dubbo reference or an OpenFeign client from the invoke mode configured
 * for the annotation's domain. setEnvironment builds the properties first.
 * postProcessBeanDefinitionRegistry then scans with Reflections, registers the UnicomAdapter proxy
 * when enabled, and sends each annotated interface to one of the register methods. Every
 * definition it creates is primary and autowired by type, and beanName keeps same-named interfaces
 * from different packages apart.
 */
package com.dortera.cbpl.unicom.register;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.unicom.adapter.UnicomAdapter;
import com.dortera.cbpl.unicom.annotation.Unicom;
import com.dortera.cbpl.unicom.annotation.UnicomReference;
import com.dortera.cbpl.unicom.config.UnicomProperties;
import com.dortera.cbpl.unicom.domain.InvokeMode;
import com.dortera.cbpl.unicom.proxy.UnicomAdapterProxyFactoryBean;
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
import org.springframework.cloud.openfeign.FeignClientFactoryBean;
import org.springframework.context.EnvironmentAware;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * @description: 动态注册bean定义，创建代理Bean
 **/
@Configuration
public class ProxyBeanDefinitionRegister
        implements BeanDefinitionRegistryPostProcessor, EnvironmentAware {

    private static final Logger logger = LoggerFactory.getLogger(ProxyBeanDefinitionRegister.class);

    /**
     * Built in setEnvironment and read at the start of postProcessBeanDefinitionRegistry, which
     * depends on that order.
     */
    private UnicomProperties properties;

    @Override
    public void postProcessBeanDefinitionRegistry(@Nonnull BeanDefinitionRegistry beanDefinitionRegistry) throws BeansException {
        // When disabled, nothing is registered at all, not even the default adapter proxy.
        if (!properties.isEnabled()) {
            logger.warn("[UNICOM] config is closed (@link {})", UnicomProperties.class.getName());
            return;
        }

        // One scanner, configured from the properties, serves the type query and the field query
        // below.
        Reflections reflections = ReflectionUtil.getReflections(properties);
        // default UnicomAdapter implement.
        defaultRegister(beanDefinitionRegistry, reflections);

        Set<Class<?>> typesAnnotatedWith = reflections.getTypesAnnotatedWith(Unicom.class);
        // The fields are collected once, before the loop, so the DUBBO case can look up every
        // version that @UnicomReference fields ask for on a given interface.
        Set<Field> fieldsAnnotatedWith = reflections.getFieldsAnnotatedWith(UnicomReference.class);
        for (Class<?> superClass : typesAnnotatedWith) {
            // Annotated classes that are not interfaces are skipped, so only interfaces get proxy
            // beans.
            if (!superClass.isInterface()) {
                continue;
            }
            Unicom anno = superClass.getAnnotation(Unicom.class);
            // Guards against a scanned type that has no @Unicom returned by getAnnotation. Such a
            // type is logged and skipped.
            if (ObjectUtil.isNull(anno)) {
                logger.debug("[UNICOM] register className({}) not contain @Unicom annotation.", superClass.getName());
                continue;
            }
            // The annotation's domain selects the mode. The same interface type can therefore
            // resolve differently depending on configuration.
            InvokeMode mode = properties.invokeMode(anno.domain());
            switch (mode) {
                case JVM:
                    jvmRegister(beanDefinitionRegistry, superClass);
                    break;
                case DUBBO:
                    // Example: two FooApi fields with dv "1.0" and "2.0" give {"1.0","2.0"} and
                    // two registrations, while equal versions collapse into one. An interface that
                    // no @UnicomReference field points to gets no Dubbo bean.
                    Set<String> versions = fieldsAnnotatedWith.stream().filter(row -> row.getType().equals(superClass)).map(row -> row.getAnnotation(UnicomReference.class).dv()).collect(Collectors.toSet());
                    versions.forEach(version -> dubboRegister(beanDefinitionRegistry, superClass, version));
                    break;
                case FEIGN:
                    feignRegister(beanDefinitionRegistry, superClass);
                    break;
                // Any other mode registers nothing for the interface.
                default:
                    break;
            }
        }
    }

    /**
     * All work happens on the registry, so this hook is left empty.
     */
    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory configurableListableBeanFactory) throws BeansException {

    }

    private void defaultRegister(BeanDefinitionRegistry beanDefinitionRegistry, Reflections reflections) {
        Class<?> superClass = UnicomAdapter.class;
        RootBeanDefinition beanDefinition = new RootBeanDefinition();
        beanDefinition.setBeanClass(UnicomAdapterProxyFactoryBean.class);
        // The factory bean receives the adapter interface class through this property.
        beanDefinition.getPropertyValues().addPropertyValue("unicomAdapter", superClass);
        beanDefinition.setPrimary(true);
        beanDefinition.setAutowireMode(AutowireCapableBeanFactory.AUTOWIRE_BY_TYPE);

        logger.debug("[UNICOM] default register className({}), beanDefinition({}).", superClass.getSimpleName(), beanDefinition);
        // This is registered straight under the simple name "UnicomAdapter", without going through
        // beanName.
        beanDefinitionRegistry.registerBeanDefinition(superClass.getSimpleName(), beanDefinition);
    }

    private void jvmRegister(BeanDefinitionRegistry beanDefinitionRegistry, Class<?> superClass) {
        RootBeanDefinition beanDefinition = new RootBeanDefinition();
        beanDefinition.setBeanClass(UnicomInterfaceProxyFactoryBean.class);
        // The factory bean receives the interface class through this property and builds the
        // in-process proxy from it.
        beanDefinition.getPropertyValues().addPropertyValue("unicomInterface", superClass);
        beanDefinition.setPrimary(true);
        beanDefinition.setAutowireMode(AutowireCapableBeanFactory.AUTOWIRE_BY_TYPE);

        logger.debug("[UNICOM] jvm register className({}), beanDefinition({}).", superClass.getSimpleName(), beanDefinition);
        beanDefinitionRegistry.registerBeanDefinition(beanName(beanDefinitionRegistry, superClass), beanDefinition);
    }

    private void dubboRegister(BeanDefinitionRegistry beanDefinitionRegistry, Class<?> superClass, String version) {
        // 注册beanDefinition
        RootBeanDefinition beanDefinition = new RootBeanDefinition();
        beanDefinition.setBeanClass(ReferenceBean.class);
        // The interface details and the referenceProps map are stored as definition attributes
        // rather than property values.
        beanDefinition.setAttribute("interfaceClass", superClass);
        beanDefinition.setAttribute("interfaceName", superClass.getName());
        Map<String, Object> props = new HashMap<>();
        // The id is the simple name with its first letter lowered, e.g. "FooApi" becomes "fooApi".
        // It is the same for every version of that interface.
        props.put("id", StrUtil.lowerFirst(superClass.getSimpleName()));
        props.put("interface", superClass.getName());
        props.put("version", version);
        beanDefinition.setAttribute("referenceProps", props);
        beanDefinition.setPrimary(true);
        beanDefinition.setAutowireMode(AutowireCapableBeanFactory.AUTOWIRE_BY_TYPE);

        logger.debug("[UNICOM] dubbo register className({}), beanDefinition({}).", superClass.getSimpleName(), beanDefinition);
        // With two versions, the first takes "FooApi". beanName then sees that name taken and
        // gives the second the fully qualified name.
        beanDefinitionRegistry.registerBeanDefinition(beanName(beanDefinitionRegistry, superClass), beanDefinition);
    }

    private void feignRegister(BeanDefinitionRegistry beanDefinitionRegistry, Class<?> superClass) {
        // The annotation is read again here because its domain, url and path fill the Feign client
        // properties.
        Unicom feignClient = superClass.getAnnotation(Unicom.class);
        // 注册beanDefinition
        RootBeanDefinition beanDefinition = new RootBeanDefinition();
        beanDefinition.setBeanClass(FeignClientFactoryBean.class);
        beanDefinition.getPropertyValues().add("type", superClass);
        // The domain serves as the Feign client name.
        beanDefinition.getPropertyValues().add("name", feignClient.domain());
        // The contextId follows the same lowered-first-letter rule as the Dubbo id.
        beanDefinition.getPropertyValues().add("contextId", StrUtil.lowerFirst(superClass.getSimpleName()));
        beanDefinition.getPropertyValues().add("url", feignClient.url());
        beanDefinition.getPropertyValues().add("path", feignClient.path());
        beanDefinition.getPropertyValues().add("decode404", false);
        beanDefinition.setPrimary(true);
        beanDefinition.setAutowireMode(AutowireCapableBeanFactory.AUTOWIRE_BY_TYPE);

        logger.debug("[UNICOM] openfeign register className({}), beanDefinition({}).", superClass.getSimpleName(), beanDefinition);
        beanDefinitionRegistry.registerBeanDefinition(beanName(beanDefinitionRegistry, superClass), beanDefinition);
    }

    /**
     * The interface's simple name, or its fully qualified name when an interface of the same simple
     * name from another package is registered already.
     */
    private static String beanName(BeanDefinitionRegistry beanDefinitionRegistry, Class<?> superClass) {
        // Example: com.a.FooApi registers as "FooApi", then com.b.FooApi finds that name present
        // and gets "com.b.FooApi".
        return beanDefinitionRegistry.containsBeanDefinition(superClass.getSimpleName())
                ? superClass.getName() : superClass.getSimpleName();
    }

    @Override
    public void setEnvironment(Environment environment) {
        // Spring calls this before postProcessBeanDefinitionRegistry, so properties is already set
        // when that method reads it.
        this.properties = UnicomProperties.from(environment);
    }
}
