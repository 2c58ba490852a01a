/*
 * Spring factory bean that builds a CGLIB proxy of the configured unicomInterface type, with the
 * injected UnicomInterfaceProxy as its callback.
 */
package com.dortera.cbpl.unicom.proxy;

import lombok.Data;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.proxy.Enhancer;

@Data
public class UnicomInterfaceProxyFactoryBean implements FactoryBean {

    private Class<?> unicomInterface;

    @Autowired
    private UnicomInterfaceProxy unicomInterfaceProxy;

    @Override
    public Object getObject() {
        Enhancer enhancer = new Enhancer();
        // When this type is an interface, Enhancer implements it instead of subclassing it.
        enhancer.setSuperclass(this.unicomInterface);
        enhancer.setCallback(this.unicomInterfaceProxy);
        return enhancer.create();
    }

    @Override
    public Class<?> getObjectType() {
        return this.unicomInterface;
    }

    @Override
    public boolean isSingleton() {
        // Spring caches the first getObject result, so each bean definition shares one proxy.
        return true;
    }

}
