/*
 * Callbacks to business code: each audit log is passed on before it is stored, with one handler
 * per failure kind after retries.
 */
package com.dortera.cbpl.logging.audit.spi;

import com.dortera.cbpl.logging.audit.domain.AuditLogVO;

/**
 * 审计日志监听器接口：审计日志持久化前回传给业务方
 */
public interface AuditLogListener {

    boolean createLog(AuditLogVO auditLog) throws Exception;

    /**
     * 回传审计日志失败（重试后）
     */
    void operationLogGetErrorHandler();

    /**
     * 审计日志持久化失败（重试后）
     */
    void pipelineErrorHandler();
}
