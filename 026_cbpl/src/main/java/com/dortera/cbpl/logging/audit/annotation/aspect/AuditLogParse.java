/*
 * Turns an @AuditLog annotation and the intercepted call into an AuditLogVO by evaluating bizId
 * and content as SpEL. Each call builds a fresh context from the method arguments, the current
 * thread's AuditLogContext variables and any registered custom functions. Only bizType, bizId and
 * content are set; the outcome fields are left to the caller.
 */
package com.dortera.cbpl.logging.audit.annotation.aspect;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.logging.audit.annotation.AuditLog;
import com.dortera.cbpl.logging.audit.context.AuditLogContext;
import com.dortera.cbpl.logging.audit.domain.AuditLogVO;
import com.dortera.cbpl.logging.audit.function.CustomFunctionRegistrar;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.context.expression.MethodBasedEvaluationContext;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.core.ParameterNameDiscoverer;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.stereotype.Component;

/**
 * 审计日志注解解析：按方法参数、审计上下文变量及自定义函数求值 SpEL
 */
@Component
public class AuditLogParse {

    private static final SpelExpressionParser PARSER = new SpelExpressionParser();

    private static final ParameterNameDiscoverer NAME_DISCOVERER = new DefaultParameterNameDiscoverer();

    private final ObjectProvider<CustomFunctionRegistrar> registrar;

    public AuditLogVO resolve(AuditLog auditLog, ProceedingJoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Object target = joinPoint.getTarget();
        if (target != null) {
            // Resolves an interface method to the target class's implementation so parameter names
            // come from it.
            method = AopUtils.getMostSpecificMethod(method, target.getClass());
        }
        // Arguments become reachable by parameter name and by position, as #p0 or #a0.
        MethodBasedEvaluationContext context = new MethodBasedEvaluationContext(target, method, joinPoint.getArgs(), NAME_DISCOVERER);
        AuditLogContext.getVariables().forEach(context::setVariable);
        // Skipped when no CustomFunctionRegistrar bean exists.
        registrar.ifAvailable(functions -> functions.register(context));

        AuditLogVO auditLogVO = new AuditLogVO();
        auditLogVO.setBizType(auditLog.bizType());
        auditLogVO.setBizId(value(auditLog.bizId(), context));
        auditLogVO.setContent(value(auditLog.content(), context));
        return auditLogVO;
    }

    private String value(String expression, EvaluationContext context) {
        // A blank expression gives null without parsing; otherwise it is parsed on every call and
        // its value converted to String, so a Long 42 becomes "42".
        return StrUtil.isBlank(expression) ? null : PARSER.parseExpression(expression).getValue(context, String.class);
    }

    public AuditLogParse(final ObjectProvider<CustomFunctionRegistrar> registrar) {
        this.registrar = registrar;
    }
}
