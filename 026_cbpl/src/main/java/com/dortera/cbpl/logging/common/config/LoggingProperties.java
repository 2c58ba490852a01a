package com.dortera.cbpl.logging.common.config;

import com.dortera.cbpl.logging.common.constant.LogType;

import lombok.Data;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 结构化日志配置：cbpl.tool.logging.{audit,syslog,infinity}.*
 */
@Data
@ConfigurationProperties(prefix = LoggingProperties.LOGGING_PREFIX)
public class LoggingProperties implements InitializingBean {

    public static final String LOGGING_PREFIX = "cbpl.tool.logging";

    /**
     * Static copies for code without the bean. They stay disabled until this bean initialises,
     * and stay so if it is never created.
     */
    public static LoggingProperty LOG_AUDIT_CFG = new LoggingProperty(LogType.AUDIT);

    public static LoggingProperty LOG_SYSLOG_CFG = new LoggingProperty(LogType.SYSLOG);

    public static LoggingProperty LOG_INFINITY_CFG = new LoggingProperty(LogType.INFINITY);

    /**
     * 日志总开关
     */
    private boolean enabled;

    /**
     * 审计日志
     */
    private LoggingProperty audit = new LoggingProperty(LogType.AUDIT);

    /**
     * 系统日志
     */
    private LoggingProperty syslog = new LoggingProperty(LogType.SYSLOG);

    /**
     * 接口日志
     */
    private LoggingProperty infinity = new LoggingProperty(LogType.INFINITY);

    @Override
    public void afterPropertiesSet() {
        LOG_AUDIT_CFG = audit;
        LOG_SYSLOG_CFG = syslog;
        LOG_INFINITY_CFG = infinity;
    }
}
