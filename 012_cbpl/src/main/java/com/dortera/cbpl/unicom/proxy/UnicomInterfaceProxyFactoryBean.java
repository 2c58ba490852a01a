/*
 * Spring factory that builds a cglib proxy for the type held in unicomInterface and hands every
 * method call to UnicomInterfaceProxy. unicomInterface must be set before getObject runs, and
 * because the proxy is reported as a singleton, Spring builds it once.
 */
package com.dortera.cbpl.unicom.proxy;

import lombok.Data;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.proxy.Enhancer;
import org.springframework.stereotype.Component;

@Data
@Component
public class UnicomInterfaceProxyFactoryBean implements FactoryBean{

    private Class<?> unicomInterface;

    @Autowired
    private UnicomInterfaceProxy unicomInterfaceProxy;

    @Override
    public Object getObject() {
        Enhancer enhancer = new Enhancer();
        enhancer.setSuperclass(unicomInterface);
        enhancer.setCallback(unicomInterfaceProxy);
        return enhancer.create();
    }

    @Override
    public Class<?> getObjectType() {
        return unicomInterface;
    }

    @Override
    public boolean isSingleton() {
        return true;
    }
}
