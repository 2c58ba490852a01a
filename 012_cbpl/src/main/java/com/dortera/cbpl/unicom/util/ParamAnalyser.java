/*
 * Converts the arguments of a proxied call to the concrete types that the chosen provider binds to
 * its interface's type parameters. Type variable names and provider type arguments are paired by
 * position. A lone argument typed by a variable, or a List of one, is converted with hutool
 * BeanUtil.toBean.
 */
package com.dortera.cbpl.unicom.util;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;

import com.dortera.cbpl.unicom.provider.ContextProvider;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ParamAnalyser {

    /**
     * The args array is changed in place and returned, so the caller's array also holds the
     * converted values.
     */
    public static Object[] parse(ContextProvider provider, Method method, Object[] args) {
        List<String> genericTypes = Arrays.stream(method.getDeclaringClass().getTypeParameters())
                .map(TypeVariable::getName)
                .toList();
        if (CollUtil.isEmpty(genericTypes)) {
            return args;
        }

        List<Class<?>> interfaceClass = getInterfaceClass(provider);
        if (isGenericParameterizedType(method)) {
            String typeName = method.getGenericParameterTypes()[0].getTypeName();
            // Example: a provider implements Svc<OrderDto, Result> and the method is save(T t), so
            // typeName is T and idx is 0, and args[0] becomes an OrderDto. A parameter declared as
            // plain Object gives -1 and is left as is.
            int idx = genericTypes.indexOf(typeName);
            if (idx >= 0) {
                args[0] = BeanUtil.toBean(args[0], interfaceClass.get(idx));
            }
        } else if (isListParameterizedType(method)) {
            ParameterizedType genericParameterType = (ParameterizedType) method.getGenericParameterTypes()[0];
            String typeName = genericParameterType.getActualTypeArguments()[0].getTypeName();
            Class<?> arrClass = interfaceClass.get(genericTypes.indexOf(typeName));
            // The cast assumes args[0] is a List; a new list replaces the caller's.
            args[0] = ((List<?>) args[0]).stream()
                    .map(row -> BeanUtil.toBean(row, arrClass))
                    .collect(Collectors.toList());
        }
        return args;
    }

    private static List<Class<?>> getInterfaceClass(Object o) {
        Type[] types = o.getClass().getGenericInterfaces();
        // A CGLIB subclass declares no interfaces itself, so the interfaces of the class it
        // extends are read.
        if (o.getClass().getName().contains("CGLIB")) {
            types = o.getClass().getSuperclass().getGenericInterfaces();
        }
        // Only the first directly declared interface is read, and it must be parameterized or this
        // cast throws.
        ParameterizedType parameterizedType = (ParameterizedType) types[0];
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        List<Class<?>> clzz = new ArrayList<>();
        for (Type type : actualTypeArguments) {
            if (type instanceof Class) {
                clzz.add((Class<?>) type);
            } else {
                // A type argument that is itself generic, a variable or a wildcard cannot serve as
                // a conversion target.
                throw new RuntimeException("Missing type parameter.");
            }
        }
        return clzz;
    }

    private static boolean isGenericParameterizedType(Method method) {
        Class<?>[] parameterTypes = method.getParameterTypes();
        // Erasure turns a lone T parameter into Object, which is how this case is detected.
        return parameterTypes.length == 1 && parameterTypes[0].equals(Object.class);
    }

    private static boolean isListParameterizedType(Method method) {
        Type[] genericParameterTypes = method.getGenericParameterTypes();
        if (genericParameterTypes.length != 1) {
            return false;
        }
        if (genericParameterTypes[0] instanceof ParameterizedType genericParameterType) {
            // True for List<T>, whose argument is a type variable, and false for List<OrderDto>,
            // whose argument is a Class.
            return !(genericParameterType.getActualTypeArguments()[0] instanceof Class);
        }
        return false;
    }

    private static Class<?> getClass(Object o) {
        Type[] types = o.getClass().getGenericInterfaces();
        ParameterizedType parameterizedType = (ParameterizedType) types[0];
        return (Class<?>) parameterizedType.getActualTypeArguments()[0];
    }
}
