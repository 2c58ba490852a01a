/*
 * Builds the CGLIB proxy that stands in for one @Unicom interface, and the shared
 * SwakInterfaceProxy interceptor receives every call made on it.
 */
package com.dortera.cbpl.unicom;

import lombok.Data;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.proxy.Enhancer;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
@Data
public class SwakInterfaceProxyFactoryBean implements FactoryBean {

    private Class swakInterface;
    private String typeName;
    private ApplicationContext context;
    @Autowired
    private SwakInterfaceProxy swakInterfaceProxy;

    public Object getObject() {
        System.out.println("---------getObject");
        Enhancer enhancer = new Enhancer();
        // When given an interface, CGLIB's Enhancer implements it on a generated class.
        enhancer.setSuperclass(swakInterface);
        enhancer.setCallback(swakInterfaceProxy);
        Object o = enhancer.create();
        return o;
    }

    /**
     * Reporting the interface lets the container match this bean by type before the proxy exists.
     */
    public Class<?> getObjectType() {
        return swakInterface;
    }

    public boolean isSingleton() {
        return true;
    }
}
