/*
 * Adds to Hutool's SpringUtil a bean-presence check and a lookup by class name that rethrows any
 * failure unwrapped.
 */
package com.dortera.cbpl.tool.extra.spring;

import cn.hutool.extra.spring.SpringUtil;

import org.springframework.beans.factory.NoSuchBeanDefinitionException;

public class SpringUtils extends SpringUtil{

    /**
     * Also returns false when several beans match, since NoUniqueBeanDefinitionException extends
     * the caught exception.
     */
    public static <T> boolean isPresent(Class<T> clazz) {
        try {
            SpringUtil.getBean(clazz);
        } catch (NoSuchBeanDefinitionException e) {
            return false;
        }
        return true;

    }

    @SuppressWarnings("unchecked")
    public static <T> T getClassBean(String clazz) {
        try {
            return (T) SpringUtil.getBean(Class.forName(clazz));
        } catch (Throwable e) {
            Throwable tmp = e;
            throw rethrow(tmp);
        }
    }

    @SuppressWarnings({"unchecked"})
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }


}
