/*
 * Finds a bean from a string that is either a fully qualified class name or a bean name, using the
 * context held by Hutool's SpringUtil. A name that loads as a class is handled only as a type. Any
 * other name is tried as given, then with its first letter lowered.
 */
package com.dortera.cbpl.unicom.util;

import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import java.lang.reflect.Modifier;

import org.springframework.context.ApplicationContext;
import org.springframework.util.ClassUtils;

/**
 * 从容器中获取Bean：按类全名（取该类本身的Bean），或按Bean名称（如 DefaultUnicomAdapter）
 * 没有对应的Bean（含接口、抽象类）时返回 null
 */
public class ApplicationContextGetBeanHelper {

    private ApplicationContextGetBeanHelper() {
    }

    public static Object getBean(String name) {
        ApplicationContext context = SpringUtil.getApplicationContext();
        // Once the name loads as a class, the bean-name lookup below is never tried, even when no
        // bean of that class exists.
        if (ClassUtils.isPresent(name, context.getClassLoader())) {
            Class<?> type = ClassUtils.resolveClassName(name, context.getClassLoader());
            if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
                return null;
            }
            for (String beanName : context.getBeanNamesForType(type)) {
                Class<?> beanType = context.getType(beanName);
                // getUserClass strips a CGLIB subclass, so a proxied bean still matches, while a
                // bean whose class is a subclass of the named one is skipped because the
                // comparison is exact.
                if (beanType != null && type.equals(ClassUtils.getUserClass(beanType))) {
                    return context.getBean(beanName);
                }
            }
            return null;
        }
        // For a name such as DefaultUnicomAdapter, the second try is defaultUnicomAdapter, which
        // matches the usual default name of an annotated component.
        for (String beanName : new String[]{name, StrUtil.lowerFirst(name)}) {
            if (context.containsBean(beanName)) {
                return context.getBean(beanName);
            }
        }
        return null;
    }
}
