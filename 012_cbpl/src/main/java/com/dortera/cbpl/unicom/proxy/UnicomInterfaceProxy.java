/*
 * Routes each call made on a generated interface proxy to one provider bean: implementations are
 * found, UnicomAdapter chooses one, ParamAnalyser adapts the arguments, and the same method then
 * runs on that provider.
 */
package com.dortera.cbpl.unicom.proxy;

import com.dortera.cbpl.unicom.provider.ContextProvider;
import com.dortera.cbpl.unicom.util.ParamAnalyser;
import com.dortera.cbpl.unicom.util.UnicomAdapter;
import com.dortera.cbpl.util.ApplicationContextGetBeanHelper;

import java.lang.reflect.Method;
import java.util.List;

import org.reflections.Reflections;
import org.springframework.cglib.proxy.MethodInterceptor;
import org.springframework.cglib.proxy.MethodProxy;

public class UnicomInterfaceProxy implements MethodInterceptor {

    private final Reflections reflections;

    public UnicomInterfaceProxy(Reflections reflections){
        this.reflections = reflections;
    }

    @Override
    public Object intercept(Object obj, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {
        // The lookup runs again on every call, and a subtype that is not a ContextProvider fails
        // the cast with ClassCastException.
        List<ContextProvider> providers = reflections.getSubTypesOf(method.getDeclaringClass()).stream()
                .map(Class::getName)
                .map(row -> (ContextProvider) ApplicationContextGetBeanHelper.getBean(row))
                .toList();
        ContextProvider provider = UnicomAdapter.filter(providers);
        return methodProxy.invoke(provider, ParamAnalyser.parse(provider, method, args));
    }
}
