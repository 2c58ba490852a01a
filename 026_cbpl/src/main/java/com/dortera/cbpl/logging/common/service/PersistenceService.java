/*
 * Contract for writing system log records: addSystemLogs writes one record per event parameter,
 * and addSystemLog writes a single record for a given or the current request.
 */
package com.dortera.cbpl.logging.common.service;

import com.dortera.cbpl.logging.common.config.LoggingProperty;
import com.dortera.cbpl.logging.common.domain.LogRecord;
import com.dortera.cbpl.tool.core.http.HttpServletUtil;
import com.dortera.cbpl.tool.core.http.RequestWrapper;
import com.dortera.cbpl.unicom.annotation.Unicom;

import java.util.List;

@Unicom
public interface PersistenceService {

    <T> void addSystemLogs(final LoggingProperty property, LogRecord logRecord, List<T> eventParam);

    /**
     * Fetches the current request wrapper on the calling thread and delegates to the
     * three-argument overload; T is not used.
     */
    default <T> void addSystemLog(final LoggingProperty property, LogRecord logRecord) {
        addSystemLog(property, HttpServletUtil.currentRequestWrapper(), logRecord);
    }

    /**
     * 添加事件日志.
     */
    void addSystemLog(final LoggingProperty property, RequestWrapper request, LogRecord logRecord);
}
