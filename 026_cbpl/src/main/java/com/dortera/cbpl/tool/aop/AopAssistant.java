/*
 * Aspect helper that reads repeatable annotations, whether direct or inside their container, from
 * the method a join point intercepts.
 */
package com.dortera.cbpl.tool.aop;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Set;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.aop.support.AopUtils;
import org.springframework.core.annotation.AnnotatedElementUtils;

/**
 * 切面辅助工具类
 */
public class AopAssistant {

    private AopAssistant() {
    }

    /**
     * 切点方法（目标类上的实现方法）上的可重复注解，含容器注解中的各个注解
     */
    @SuppressWarnings("unchecked")
    public static <A extends Annotation> A[] getAnnotations(ProceedingJoinPoint joinPoint, Class<A> annotationType) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        if (joinPoint.getTarget() != null) {
            // Resolves an interface method to the target class's implementation so annotations
            // placed there are found; without a target, the signature's method is used.
            method = AopUtils.getMostSpecificMethod(method, joinPoint.getTarget().getClass());
        }
        Set<A> annotations = AnnotatedElementUtils.findMergedRepeatableAnnotations(method, annotationType);
        // Built reflectively because a generic array cannot be created directly; an empty set
        // gives a zero-length array.
        return annotations.toArray((A[]) Array.newInstance(annotationType, annotations.size()));
    }
}
