package com.dortera.cbpl.tool.core.util;

import cn.hutool.extra.spring.SpringUtil;

import java.lang.reflect.Modifier;
import java.util.List;
import java.util.stream.Collectors;

import org.reflections.Reflections;

/**
 * 反射工具类
 */
public class ReflectUtils {

    /**
     * 扫描的包
     */
    private static final String BASE_PACKAGE = "com.dortera";

    private ReflectUtils() {
    }

    /**
     * The Spring beans of the concrete classes under com.dortera that implement or extend the type,
     * looked up by their own class (so a proxy registered for the type itself is not among them).
     * A class with no bean in the context is left out.
     */
    public static <T> List<T> getSubTypesOf(Class<T> type) {
        return new Reflections(BASE_PACKAGE).getSubTypesOf(type).stream()
                .filter(sub -> !sub.isInterface() && !Modifier.isAbstract(sub.getModifiers()))
                .flatMap(sub -> SpringUtil.getBeansOfType(sub).values().stream())
                .distinct()
                .collect(Collectors.toList());
    }
}
