/*
 * Intercepts calls on a CGLIB proxy and forwards each one to a concrete bean found at call time.
 * For the declaring class of the called method, it gathers every scanned subtype that is
 * registered as a bean. An adapter chosen from the Unicom annotation or the configured default
 * then picks one of them, and the original method runs on that bean. Providers and the adapter are
 * looked up again on every call.
 */
package com.dortera.cbpl.unicom.proxy;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.unicom.adapter.DefaultUnicomAdapter;
import com.dortera.cbpl.unicom.adapter.UnicomAdapter;
import com.dortera.cbpl.unicom.annotation.Unicom;
import com.dortera.cbpl.unicom.config.UnicomProperties;
import com.dortera.cbpl.unicom.util.ApplicationContextGetBeanHelper;
import com.dortera.cbpl.unicom.util.ParamAnalyser;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.reflections.Reflections;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cglib.proxy.MethodInterceptor;
import org.springframework.cglib.proxy.MethodProxy;

/**
 * 返回代理类的实例
 *
 */
public class UnicomInterfaceProxy implements MethodInterceptor {

    private static final Logger logger = LoggerFactory.getLogger(UnicomInterfaceProxy.class);

    private final Reflections reflections;

    private final UnicomProperties properties;

    public UnicomInterfaceProxy(Reflections reflections, UnicomProperties properties) {
        this.reflections = reflections;
        this.properties = properties;
    }

    @Override
    public Object intercept(Object obj, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {
        // The declaring class, not the proxy's own class, decides which subtypes and which Unicom
        // annotation apply.
        Class<?> superClass = method.getDeclaringClass();
        // toString/equals/hashCode answer for the proxy itself.
        if (superClass == Object.class) {
            return UnicomAdapterProxy.objectMethod(obj, method, args);
        }

        // Each subtype of the declaring class found by the scan is fetched by its fully qualified
        // class name. The scan covers the configured base packages; subtypes that are no beans
        // (interfaces, abstract classes, classes not registered) drop out.
        List<Object> providers = reflections.getSubTypesOf(superClass).stream()
                .map(Class::getName)
                .map(ApplicationContextGetBeanHelper::getBean)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        if (CollUtil.isEmpty(providers)) {
            Unicom anno = superClass.getAnnotation(Unicom.class);
            if (anno != null && !anno.throwException()) {
                return null;
            }
            // With no provider bean at all, the call fails and the message names the class.
            throw new RuntimeException("[UNICOM] " + superClass + "：未找到任何实现类");
        }

        // The adapter picks one bean from the non-empty list. methodProxy then runs the called
        // method on that bean rather than on the proxy, using the arguments ParamAnalyser returns
        // for it.
        Object provider = loadAdapter(superClass).filter(providers);
        return methodProxy.invoke(provider, ParamAnalyser.parse(provider, method, args));
    }

    private UnicomAdapter loadAdapter(Class<?> superClass) {
        Unicom anno = superClass.getAnnotation(Unicom.class);
        Class<?> adapterClass = anno.adapter();
        // The configured default adapter is used only while the annotation keeps
        // DefaultUnicomAdapter. For example, setting default-adapter to myAdapter gives the bean
        // named myAdapter, while an explicit adapter class is looked up by its fully qualified
        // name.
        if (adapterClass.equals(DefaultUnicomAdapter.class)
                && StrUtil.isNotEmpty(properties.getDefaultAdapter())) {
            String defaultAdapter = properties.getDefaultAdapter();
            return (UnicomAdapter) ApplicationContextGetBeanHelper.getBean(defaultAdapter);
        }
        return (UnicomAdapter) ApplicationContextGetBeanHelper.getBean(adapterClass.getName());
    }
}
