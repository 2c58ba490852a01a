/*
 * Passes each proxied interface call to one implementing bean, chosen at call time, and invokes
 * the same method on it with the same arguments.
 */
package com.dortera.cbpl.unicom;

import com.dortera.cbpl.unicom.provider.ContextProvider;
import com.dortera.cbpl.unicom.util.UnicomAdapter;

import java.lang.reflect.Method;
import java.util.List;

import lombok.Data;
import org.reflections.Reflections;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cglib.proxy.MethodInterceptor;
import org.springframework.cglib.proxy.MethodProxy;
import org.springframework.stereotype.Component;

@Component
@Data
public class SwakInterfaceProxy implements MethodInterceptor {

    private static final Logger logger = LoggerFactory.getLogger(SwakInterfaceProxy.class);

    public Object intercept(Object obj, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {

        logger.info("step here.......");
        Reflections reflections = new Reflections("com.dortera.yst");
        // Each implementing type is fetched by its fully qualified class name, and a bean that is
        // not a ContextProvider fails the cast with ClassCastException.
        List<ContextProvider> collect = reflections.getSubTypesOf(method.getDeclaringClass()).stream().map(Class::getName)
                .map(row -> (ContextProvider) ApplicationContextGetBeanHelper.getBean(row))
                .toList();
        // Method.invoke wraps any exception thrown by the chosen implementation in
        // InvocationTargetException before it reaches the caller.
        return method.invoke(UnicomAdapter.find(collect), args);
    }
}
