/*
 * Resolves the AuditLog annotations of an intercepted method into AuditLogVO records for
 * AuditLogAspect, each in the phase it selects. Annotations whose executeBeforeFunc is true are
 * resolved by AuditLogParse before the call; the rest after it, once the return value or error
 * message is in AuditLogContext. The three entry points write into the caller's shared map and log
 * their own errors instead of throwing.
 */
package com.dortera.cbpl.logging.audit.annotation.aspect;

import com.dortera.cbpl.logging.audit.annotation.AuditLog;
import com.dortera.cbpl.logging.audit.context.AuditLogContext;
import com.dortera.cbpl.logging.audit.domain.AuditLogVO;
import com.dortera.cbpl.tool.aop.AopAssistant;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.core.map.MapUtils;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;

import org.aspectj.lang.ProceedingJoinPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 审计日志记录
 */

@Component
public class AuditLogHandler {

    private static final Logger logger = LoggerFactory.getLogger(AuditLogHandler.class);
    private final AuditLogParse auditLogParse;


    /**
     *  1. 方法执行前的相关处理
     * */
    public void executeBeforeFunc(ProceedingJoinPoint joinPoint, Map<AuditLog, AuditLogVO> auditLogMap) {
        try {
            AuditLog[] auditLogAnnotations = AopAssistant.getAnnotations(joinPoint, AuditLog.class);

            // 1、处理方法执行前的业务
            Function<AuditLog, Boolean> executeBeforeFunc = AuditLog::executeBeforeFunc;
            Arrays.stream(auditLogAnnotations).filter(executeBeforeFunc::apply)
                    .forEach(annotation -> {
                AuditLogVO auditLogVO = auditLogParse.resolve(annotation, joinPoint);
                MapUtils.putIfPresent(auditLogMap, annotation, auditLogVO);
            });
        } catch (Throwable throwableBeforeFunc) {
            logger.error("[PHOENIX-AUDIT] around before function, error:", throwableBeforeFunc);
        }
    }

    /**
     *  1. 方法执行后的相关处理
     * */
    public void executeAfterFunc(ProceedingJoinPoint joinPoint, Map<AuditLog, AuditLogVO> auditLogMap, Object result) {
        try {
            AuditLog[] auditLogAnnotations = AopAssistant.getAnnotations(joinPoint, AuditLog.class);

            // 1、处理方法执行后的业务
            Function<AuditLog, Boolean> executeAfterFunc = annotation -> !annotation.executeBeforeFunc();
            // Stored before the post-phase annotations are resolved, so their resolution can find
            // the return value under "_return"; pre-phase records were resolved before it existed.
            AuditLogContext.putVariable("_return", result);
            Arrays.stream(auditLogAnnotations).filter(executeAfterFunc::apply)
                    .forEach(annotation -> {
                AuditLogVO auditLogVO = auditLogParse.resolve(annotation, joinPoint);
                MapUtils.putIfPresent(auditLogMap, annotation, auditLogVO);
            });

            // 2、成功后参数赋值
            auditLogMap.forEach((annotation, auditLog) -> {
                if (auditLog.getSuccess() == null) {
                    auditLog.setSuccess(true);
                }
                if (annotation.recordReturnValue()
                        && result != null) {
                    auditLog.setReturnStr(BeanUtils.toJsonStr(result));
                }
            });
        } catch (Throwable throwableAfterFuncSuccess) {
            logger.error("[PHOENIX-AUDIT] around after function success, error:", throwableAfterFuncSuccess);
        }
    }

    /**
     *  1. 方法执行异常后的相关处理
     * */
    public void executeException(ProceedingJoinPoint joinPoint, Map<AuditLog, AuditLogVO> auditLogMap, Throwable throwable) {
        try {
            AuditLog[] auditLogAnnotations = AopAssistant.getAnnotations(joinPoint, AuditLog.class);

            // 1、处理方法执行后的业务
            Function<AuditLog, Boolean> executeAfterFunc = annotation -> !annotation.executeBeforeFunc();
            // Put under "_errorMsg" before the post-phase annotations are resolved; the message
            // can be null, and this path sets no "_return".
            AuditLogContext.putVariable("_errorMsg", throwable.getMessage());
            Arrays.stream(auditLogAnnotations).filter(executeAfterFunc::apply)
                    .forEach(annotation -> {
                AuditLogVO auditLogVO = auditLogParse.resolve(annotation, joinPoint);
                MapUtils.putIfPresent(auditLogMap, annotation, auditLogVO);
            });

            // 2、失败后参数赋值
            auditLogMap.forEach((annotation, auditLog) -> {
                auditLog.setSuccess(false);
                auditLog.setException(throwable.getMessage());
            });
        } catch (Throwable throwableAfterFuncFailure) {
            logger.error("[PHOENIX-AUDIT] around after function failure, error:", throwableAfterFuncFailure);
        }
    }

    public AuditLogHandler(final AuditLogParse auditLogParse) {
        this.auditLogParse = auditLogParse;
    }
}
