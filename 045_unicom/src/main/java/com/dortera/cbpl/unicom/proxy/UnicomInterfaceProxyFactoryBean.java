/*
 * Spring FactoryBean producing a singleton CGLIB proxy of unicomInterface whose every call goes to
 * the injected UnicomInterfaceProxy; unicomInterface must be set before getObject runs.
 */
package com.dortera.cbpl.unicom.proxy;

import lombok.Data;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.proxy.Enhancer;
import org.springframework.stereotype.Component;

@Component
@Data
public class UnicomInterfaceProxyFactoryBean implements FactoryBean {

    private Class<?> unicomInterface;

    @Autowired
    private UnicomInterfaceProxy unicomInterfaceProxy;

    public Object getObject() {
        Enhancer enhancer = new Enhancer();
        // Given an interface, Enhancer implements it rather than subclassing it.
        enhancer.setSuperclass(this.unicomInterface);
        enhancer.setCallback(unicomInterfaceProxy);
        return enhancer.create();
    }

    public Class<?> getObjectType() {
        return this.unicomInterface;
    }

    public boolean isSingleton() {
        return true;
    }
}
