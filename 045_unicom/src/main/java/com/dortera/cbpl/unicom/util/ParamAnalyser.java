/*
 * Converts the first argument of a call on a generic interface to the concrete class that the
 * chosen provider binds for that type variable. The interface's type variable names and the
 * provider's actual type arguments are listed in the same order, so an index found in one selects
 * the class in the other. Only single-parameter methods are converted, and only when they take a
 * bare type variable or a List of one. Conversion uses BeanUtil.toBean; other arguments pass
 * through.
 */
package com.dortera.cbpl.unicom.util;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ParamAnalyser {

    public static Object[] parse(Object provider, Method method, Object[] args){

        List<String> genericTypes = Arrays.stream(method.getDeclaringClass().getTypeParameters())
                .map(TypeVariable::getName)
                .collect(Collectors.toList());


        // A non-generic interface needs no conversion, so args comes back as given.
        if(CollUtil.isEmpty(genericTypes)){
            return args;
        }

        List<Class<?>> interfaceClass = getInterfaceClass(provider, method.getDeclaringClass());

        // Example: for Repo<T> with save(T) and a provider implementing Repo<Order>, genericTypes
        // is [T] and interfaceClass is [Order]; typeName T gives idx 0, so args[0] becomes an
        // Order. The caller's args array is overwritten in place.
        if(isGenericParameterizedType(method)){
            String typeName = method.getGenericParameterTypes()[0].getTypeName();
            int idx = genericTypes.indexOf(typeName);
            // A parameter declared as Object itself has the type name java.lang.Object, so idx is
            // -1 and the argument is left unchanged.
            if(idx >= 0)
                args[0] = BeanUtil.toBean(args[0], interfaceClass.get(idx));
        }else if(isListParameterizedType(method)){
            ParameterizedType genericParameterType = (ParameterizedType) method.getGenericParameterTypes()[0];
            String typeName = genericParameterType.getActualTypeArguments()[0].getTypeName();
            Class<?> arrClass = interfaceClass.get(genericTypes.indexOf(typeName));
            args[0] = ((List<?>) args[0]).stream()
                    .map(row -> (Object) BeanUtil.toBean(row, arrClass))
                 .collect(Collectors.toList());
        }


        return args;
    }



    /**
     * 获取接口类上参数类对应的实现类
     */
    private static List<Class<?>> getInterfaceClass(Object o, Class<?> declaring){

        Type[] types = o.getClass().getGenericInterfaces();

        // A provider whose class name contains CGLIB is treated as a generated subclass, and the
        // interfaces declared by its superclass are read instead.
        if(o.getClass().getName().contains("CGLIB")){
            types = o.getClass().getSuperclass().getGenericInterfaces();
        }

        // The implemented interface that declares the method is inspected, else the first one, and
        // every type argument must be a concrete class.
        Type declared = Arrays.stream(types)
                .filter(type -> type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == declaring)
                .findFirst()
                .orElse(types[0]);
        ParameterizedType parameterizedType = (ParameterizedType) declared;

        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();

        List<Class<?>> clzz = new ArrayList<>();

        for (Type type : actualTypeArguments) {
            // A type variable or wildcard left unbound by the provider stops the conversion with
            // an exception.
            if(!(type instanceof Class))
                throw new RuntimeException("Missing type parameter.");

            clzz.add((Class<?>) type);
        }
        return clzz;

    }



    private static boolean isGenericParameterizedType(Method method){

        Class<?>[] parameterTypes = method.getParameterTypes();

        // A type variable with no bound erases to Object; T extends Foo erases to Foo and is not
        // matched here.
        return parameterTypes.length == 1 && parameterTypes[0].equals(Object.class);
    }

    private static boolean isListParameterizedType(Method method){

        Type[] genericParameterTypes = method.getGenericParameterTypes();
         //只处理为List 泛型参数
        if(genericParameterTypes.length != 1)//不支持
            return false;

        // A raw List parameter is a plain Class, not a ParameterizedType, so it is skipped.
        if(!(genericParameterTypes[0] instanceof ParameterizedType))
            return false;

        ParameterizedType genericParameterType = (ParameterizedType) genericParameterTypes[0];

        // True for a single List parameter whose type argument is not a concrete class, e.g.
        // List<T>.
        return List.class.equals(genericParameterType.getRawType())
                && !(genericParameterType.getActualTypeArguments()[0] instanceof Class);
    }




    /**
     * Reads the first type argument of the object's first implemented interface, without the CGLIB
     * or declaring-interface handling that getInterfaceClass applies.
     */
    private static Class<?> getClass(Object o){
        Type[] types = o.getClass().getGenericInterfaces();
        ParameterizedType parameterizedType = (ParameterizedType) types[0];
        return (Class<?>) parameterizedType.getActualTypeArguments()[0];
    }



}
