/*
 * Builds the CGLIB proxy for one unicom interface and gives it to Spring as a factory product.
 * unicomInterface must be set before getObject runs, and the injected SwakInterfaceProxy handles
 * every call on the proxy.
 */
package com.dortera.cbpl.unicom.proxy;

import lombok.Data;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.proxy.Enhancer;
import org.springframework.stereotype.Component;

/**
 * 注册unicom接口代理到容器中
 */
@Component
@Data
public class SwakInterfaceProxyFactoryBean implements FactoryBean {

    /**
     * Both the proxy's superclass and the reported object type; null until set.
     */
    private Class<?> unicomInterface;

    @Autowired
    private SwakInterfaceProxy swakInterfaceProxy;



    @Override
    public Object getObject() {
        System.out.println("---------getObject");
        Enhancer enhancer = new Enhancer();

        // 设置增强的对象
        enhancer.setSuperclass(this.unicomInterface);

        // 真正增强的业务逻辑
        enhancer.setCallback(this.swakInterfaceProxy);

        return enhancer.create();
    }

    @Override
    public Class<?> getObjectType() {
        return this.unicomInterface;
    }

    @Override
    public boolean isSingleton() {
        // Lets Spring cache the first proxy from getObject instead of building one per lookup.
        return true;
    }
}
