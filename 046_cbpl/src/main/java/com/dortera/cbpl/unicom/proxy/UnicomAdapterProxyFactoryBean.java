/*
 * Produces a singleton CGLIB subclass of the class held in unicomAdapter, with every call routed
 * to the injected unicomAdapterProxy callback. unicomAdapter must be set before the container asks
 * for the object.
 */
package com.dortera.cbpl.unicom.proxy;

import lombok.Data;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.proxy.Enhancer;
import org.springframework.stereotype.Component;

/**
 * 在ioc容器里注册接口
 *
 */
@Data
@Component
public class UnicomAdapterProxyFactoryBean implements FactoryBean {

    private Class<?> unicomAdapter;

    @Autowired
    private UnicomAdapterProxy unicomAdapterProxy;

    @Override
    public Object getObject() {
        // create() uses the no-argument constructor, so the superclass must have one that CGLIB
        // can call.
        Enhancer enhancer = new Enhancer();
        enhancer.setSuperclass(unicomAdapter);
        enhancer.setCallback(unicomAdapterProxy);
        return enhancer.create();
    }

    @Override
    public Class<?> getObjectType() {
        return unicomAdapter;
    }

    @Override
    public boolean isSingleton() {
        return true;
    }
}
