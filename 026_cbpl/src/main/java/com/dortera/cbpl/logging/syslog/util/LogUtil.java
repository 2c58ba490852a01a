/*
 * Static facade for system logs: each info or error call prints one SLF4J line, then builds a
 * system-log LogRecord and hands it to the PersistenceService bean under the syslog configuration.
 * Shorter overloads fill in the current request wrapper and a null business key, parameter or
 * trace id, then delegate to the full ones. Failures while persisting are caught in write and only
 * logged.
 */
package com.dortera.cbpl.logging.syslog.util;

import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.logging.common.config.LoggingProperties;
import com.dortera.cbpl.logging.common.constant.TrackType;
import com.dortera.cbpl.logging.common.domain.LogRecord;
import com.dortera.cbpl.logging.common.service.PersistenceService;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.core.http.HttpServletUtil;
import com.dortera.cbpl.tool.core.http.RequestWrapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 系统日志工具类：每次调用写入一条系统日志（cbpl.tool.logging.syslog），并输出到应用日志
 */
public class LogUtil {

    private static final Logger logger = LoggerFactory.getLogger(LogUtil.class);

    private LogUtil() {
    }

    public static void info(String message) {
        info(null, message);
    }

    public static void info(String bizKey, String message) {
        info(bizKey, message, null);
    }

    public static void info(String bizKey, String message, Object param) {
        // Takes the current thread's request wrapper from HttpServletUtil.
        info(bizKey, HttpServletUtil.currentRequestWrapper(), message, param, null);
    }

    /**
     * @param request 请求信息，为空时不记录请求
     * @param traceId 链路ID，为空时取当前线程的链路ID
     */
    public static void info(String bizKey, RequestWrapper request, String message, Object param, String traceId) {
        // A null param prints as an empty string: bizKey "order", message "saved" and no param
        // give "[SYSLOG](order) saved".
        logger.info("[SYSLOG]({}) {}{}", bizKey, message, param == null ? "" : param);
        write(bizKey, request, message, param, null, traceId);
    }

    public static void error(String message, Throwable throwable) {
        error(null, HttpServletUtil.currentRequestWrapper(), message, null, throwable, null);
    }

    /**
     * @param request 请求信息，为空时不记录请求
     * @param traceId 链路ID，为空时取当前线程的链路ID
     */
    public static void error(String bizKey, RequestWrapper request, String message, Object param, Throwable throwable, String traceId) {
        // The throwable is a trailing argument without a placeholder, so SLF4J prints it with its
        // stack trace.
        logger.error("[SYSLOG]({}) {}{}", bizKey, message, param == null ? "" : param, throwable);
        // The record stores the exception as formatted text; a null throwable leaves it null.
        write(bizKey, request, message, param, throwable == null ? null : ExceptionUtils.formatException(throwable), traceId);
    }

    /**
     * A failure to write is only logged, so logging never breaks the caller.
     */
    private static void write(String bizKey, RequestWrapper request, String message, Object param, String errorMessage, String traceId) {
        try {
            LogRecord logRecord = new LogRecord();
            logRecord.setTrackType(TrackType.LOG_SYSTEM.getCode());
            logRecord.setBizKey(bizKey);
            logRecord.setMessage(message);
            logRecord.setParam(param);
            logRecord.setErrorMessage(errorMessage);
            logRecord.setTraceId(traceId);
            // Looked up on each call because this static class is not injected; a lookup failure
            // is caught below.
            SpringUtil.getBean(PersistenceService.class).addSystemLog(LoggingProperties.LOG_SYSLOG_CFG, request, logRecord);
        } catch (Exception e) {
            logger.warn("[SYSLOG] write error: {}", e.getMessage());
        }
    }
}
