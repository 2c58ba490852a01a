/*
 * Exposes static methods of @AuditMethod beans as SpEL functions. The map is built once, on the
 * first register after the ApplicationContext has been injected, and each later register copies it
 * into the given context.
 */
package com.dortera.cbpl.logging.audit.function;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.logging.audit.annotation.method.AuditMethod;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.expression.spel.support.StandardEvaluationContext;
import org.springframework.util.ClassUtils;

/**
 * 审计自定义函数注册：{@link AuditMethod} 类中的公共静态方法作为 SpEL 函数，
 * 名称取方法上 {@link AuditMethod#value()}，未设置时取方法名
 */
public class CustomFunctionRegistrar implements ApplicationContextAware {

    private ApplicationContext applicationContext;

    private volatile Map<String, Method> functions;

    public void register(StandardEvaluationContext context) {
        functions().forEach(context::registerFunction);
    }

    /**
     * 首次使用时收集，此时各 @AuditMethod Bean 均已可取
     */
    private Map<String, Method> functions() {
        // Two threads may both build the map; each builds the same entries and the volatile field
        // publishes whole maps, so the last write is harmless.
        if (functions == null) {
            Map<String, Method> found = new HashMap<>();
            applicationContext.getBeansWithAnnotation(AuditMethod.class).values().forEach(bean -> {
                // getUserClass looks past a CGLIB proxy subclass; getMethods yields only public
                // methods, inherited ones included.
                for (Method method : ClassUtils.getUserClass(bean).getMethods()) {
                    if (Modifier.isStatic(method.getModifiers())) {
                        AuditMethod auditMethod = method.getAnnotation(AuditMethod.class);
                        // With duplicate names the later entry overwrites the earlier one, in bean
                        // and method order.
                        String name = auditMethod == null || StrUtil.isBlank(auditMethod.value()) ? method.getName() : auditMethod.value();
                        found.put(name, method);
                    }
                }
            });
            functions = found;
        }
        return functions;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }
}
