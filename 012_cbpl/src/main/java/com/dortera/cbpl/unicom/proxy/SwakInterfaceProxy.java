/*
 * Routes every call made on a CGLIB proxy to a Spring bean that is chosen at call time. It finds
 * the subtypes of the called method's declaring type and fetches each one as a bean by its class
 * name. UnicomAdapter.find then picks one bean from that list, and the method runs on it with the
 * original arguments.
 */
package com.dortera.cbpl.unicom.proxy;

import com.dortera.cbpl.unicom.provider.ContextProvider;
import com.dortera.cbpl.unicom.util.UnicomAdapter;
import com.dortera.cbpl.util.ApplicationContextGetBeanHelper;

import java.lang.reflect.Method;
import java.util.List;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;
import org.reflections.Reflections;
import org.springframework.cglib.proxy.MethodInterceptor;
import org.springframework.cglib.proxy.MethodProxy;
import org.springframework.stereotype.Component;

@Component
@Data
@Slf4j
public class SwakInterfaceProxy implements MethodInterceptor {

    @Override
    public Object intercept(Object obj, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {
        //1. 获取Proxy标注类的子类
        log.info("step here.......");
        // Scans only com.dortera.yst, and on every call; implementations elsewhere are never
        // found.
        Reflections reflections = new Reflections("com.dortera.yst");
        // The fully qualified class name is the bean lookup key, and each bean is cast to
        // ContextProvider.
        List<ContextProvider> collect = reflections
                .getSubTypesOf(method.getDeclaringClass())
                .stream().map(Class::getName).map(row -> (ContextProvider) ApplicationContextGetBeanHelper.getBean(row)).toList();
        // Method.invoke wraps any exception from the target in InvocationTargetException.
        return method.invoke(UnicomAdapter.find(collect), args);
    }
}
