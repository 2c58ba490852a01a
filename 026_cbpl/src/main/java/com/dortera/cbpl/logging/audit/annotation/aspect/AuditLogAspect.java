/*
 * Wraps each method annotated with AuditLog or AuditLogs in around advice that builds audit
 * records through AuditLogHandler and saves them through PersistenceService. The handler fills one
 * ordered map from annotation to record in up to three steps: before the call, after a normal
 * return, or after a throw. Whatever the outcome, the finally block saves the map's records as one
 * audit batch and then clears AuditLogContext.
 */
package com.dortera.cbpl.logging.audit.annotation.aspect;

import com.dortera.cbpl.logging.audit.annotation.AuditLog;
import com.dortera.cbpl.logging.audit.context.AuditLogContext;
import com.dortera.cbpl.logging.audit.domain.AuditLogVO;
import com.dortera.cbpl.logging.common.config.LoggingProperties;
import com.dortera.cbpl.logging.common.constant.TrackType;
import com.dortera.cbpl.logging.common.domain.LogRecord;
import com.dortera.cbpl.logging.common.service.PersistenceService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.StopWatch;

@Aspect
@Component
public class AuditLogAspect {

    private static final Logger logger = LoggerFactory.getLogger(AuditLogAspect.class);
    private final AuditLogHandler auditLogHandler;
    private final PersistenceService persistenceService;

    @Around(value = "@annotation(com.dortera.cbpl.logging.audit.annotation.AuditLog) || @annotation(com.dortera.cbpl.logging.audit.annotation.AuditLogs)")
    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        StopWatch stopWatch = null;
        // LinkedHashMap keeps insertion order, so records resolved before the call are saved ahead
        // of those resolved after it; each annotation is at most one key.
        Map<AuditLog, AuditLogVO> auditLogMap = new LinkedHashMap<>();
        Object result;
        try {
            // 初始化
            auditLogHandler.executeBeforeFunc(joinPoint, auditLogMap);
            stopWatch = new StopWatch();
            stopWatch.start();
            // 执行切点方法
            result = joinPoint.proceed();
            stopWatch.stop();
            // 回传切点方法执行后的结果
            auditLogHandler.executeAfterFunc(joinPoint, auditLogMap, result);
        } catch (Throwable throwable) {
            if (stopWatch != null) {
                stopWatch.stop();
            }
            // The handler methods catch and log their own errors, so this mainly sees exceptions
            // from the business call; after the records are marked failed, the original throwable
            // is rethrown unchanged.
            auditLogHandler.executeException(joinPoint, auditLogMap, throwable);
            throw throwable;
        } finally {
            // Persistence errors are logged and swallowed so they cannot replace the business
            // result or the rethrown exception; this still runs when the map is empty, passing an
            // empty list.
            try {
                // 持久化审计日志
                List<AuditLogVO> auditLogList = new ArrayList<>(auditLogMap.values());
                LogRecord logRecord = new LogRecord();
                logRecord.setTrackType(TrackType.LOG_AUDIT.getCode());
                logRecord.setMessage("业务审计日志");
                persistenceService.addSystemLogs(LoggingProperties.LOG_AUDIT_CFG,
                        logRecord,
                        auditLogList);
                AuditLogContext.clearContext();
            } catch (Throwable throwableFinal) {
                logger.error("[PHOENIX-AUDIT] around final error", throwableFinal);
            }
        }
        // Reached only on success, since the catch block always rethrows.
        return result;
    }

    public AuditLogAspect(final AuditLogHandler auditLogHandler, final PersistenceService persistenceService) {
        this.auditLogHandler = auditLogHandler;
        this.persistenceService = persistenceService;
    }

}
