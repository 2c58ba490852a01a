/*
 * Sends every call made on a CGLIB proxy to an adapter bean that is looked up by name at call
 * time. Methods declared by Object are answered for the proxy itself. Every other call goes to the
 * bean named by the default-adapter property, or to DefaultUnicomAdapter when that property is
 * blank.
 */
package com.dortera.cbpl.unicom.proxy;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.unicom.adapter.DefaultUnicomAdapter;
import com.dortera.cbpl.unicom.config.UnicomProperties;
import com.dortera.cbpl.unicom.util.ApplicationContextGetBeanHelper;

import java.lang.reflect.Method;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.proxy.MethodInterceptor;
import org.springframework.cglib.proxy.MethodProxy;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * UnicomAdapter 主Bean的代理：交给配置的默认适配器（cbpl.unicom.default-adapter），未配置时为 DefaultUnicomAdapter
 */
@Component
public class UnicomAdapterProxy implements MethodInterceptor {

    @Autowired
    private UnicomProperties properties;

    @Override
    public Object intercept(Object obj, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {
        // Object methods are answered locally, so logging the proxy or putting it in a map needs
        // neither the property nor the adapter bean.
        if (method.getDeclaringClass() == Object.class) {
            return objectMethod(obj, method, args);
        }
        // blankToDefault treats null, empty and whitespace-only values as unset, and the value may
        // be a class name or a bean name.
        String adapter = StrUtil.blankToDefault(properties.getDefaultAdapter(), DefaultUnicomAdapter.class.getName());
        // methodProxy.invoke runs the same method on the target bean, not on the proxy, so the
        // call does not come back into intercept.
        return methodProxy.invoke(ApplicationContextGetBeanHelper.getBean(adapter), args);
    }

    /**
     * toString/equals/hashCode of a proxy answer for the proxy itself
     */
    static Object objectMethod(Object proxy, Method method, Object[] args) {
        return switch (method.getName()) {
            // Equality is by identity with this proxy, so two proxies are never equal even when
            // they route to the same adapter.
            case "equals" -> proxy == args[0];
            case "hashCode" -> System.identityHashCode(proxy);
            default -> ObjectUtils.identityToString(proxy);
        };
    }
}
