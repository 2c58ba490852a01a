/*
 * Intercepts calls on a CGLIB proxy of an interface and forwards each call to an implementation
 * found at call time. On every call it scans the shared Reflections index for subtypes of the
 * method's declaring interface and looks each one up by class name through
 * ApplicationContextGetBeanHelper. It then picks a target through the first UnicomAdapter found,
 * or takes the first provider when there is no adapter. Arguments pass through ParamAnalyser
 * before the chosen provider is invoked.
 */
package com.dortera.cbpl.unicom.proxy;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.unicom.adapter.UnicomAdapter;
import com.dortera.cbpl.unicom.util.ApplicationContextGetBeanHelper;
import com.dortera.cbpl.unicom.util.ParamAnalyser;

import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import org.reflections.Reflections;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cglib.proxy.MethodInterceptor;
import org.springframework.cglib.proxy.MethodProxy;

public class UnicomInterfaceProxy implements MethodInterceptor {

    private final static Logger logger = LoggerFactory.getLogger(UnicomInterfaceProxy.class);

    /**
     * Scan index queried on every call for both providers and adapters; this class caches no
     * lookup result between invocations.
     */
    private final Reflections reflections;

    public UnicomInterfaceProxy(Reflections reflections) {
        this.reflections = reflections;
    }

    @Override
    public Object intercept(Object obj, Method method, Object[] args, MethodProxy methodProxy) throws Throwable {

        List<Object> providers = reflections.getSubTypesOf(method.getDeclaringClass())
                .stream()
                .map(Class::getName)
                .map(ApplicationContextGetBeanHelper::getBean)
                .collect(Collectors.toList());

        // CollUtil.isEmpty is true for both null and empty lists, so a call with no provider fails
        // here rather than at get(0).
        if(CollUtil.isEmpty(providers))
            throw new RuntimeException("[UNICOM] " + method.getDeclaringClass() + "：未找到任何实现类");

        Object provider = resolveAdapter(providers);
        // methodProxy.invoke runs the intercepted method on the provider object rather than on the
        // proxy, so the proxy is not re-entered.
        return methodProxy.invoke(provider, ParamAnalyser.parse(provider,method,args));

    }

    private Object resolveAdapter(List<Object> providers){
        UnicomAdapter adapter = loadAdapter();
        if(ObjectUtil.isNull(adapter)){
            for (Object row : providers) {
                logger.debug("[UNICOM] load impl className({})", row.getClass().getSimpleName());
            }
            Object provider = providers.get(0);
            logger.debug("[UNICOM] execute impl className({})", providers.get(0).getClass().getSimpleName());
            return provider;
        }
        // With an adapter present the choice is entirely the adapter's, and its return value
        // becomes the invocation target.
        return adapter.filter(providers);
    }

    private UnicomAdapter loadAdapter(){
        List<UnicomAdapter> adapters = reflections.getSubTypesOf(UnicomAdapter.class)
                .stream()
                .map(Class::getName)
                .map(row->(UnicomAdapter) ApplicationContextGetBeanHelper.getBean(row))
                .collect(Collectors.toList());
        if(CollUtil.isEmpty(adapters)){
            return null;
        }
        for (UnicomAdapter adapter : adapters) {
            logger.debug("[UNICOM] load adapter className({})", adapter.getClass().getSimpleName());
        }
        // Only the first adapter is used; any others are just logged.
        UnicomAdapter adapter = adapters.get(0);
        logger.debug("[UNICOM] execute adapter className({})", adapter.getClass().getSimpleName());
        return adapters.get(0);
    }

}
