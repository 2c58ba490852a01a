/*
 * Builds TrackDoc records from LogRecord data and the HTTP request, then delivers them to an
 * optional audit listener and to the pipeline service, retrying both. addSystemLogs and
 * addSystemLog only choose the thread: when the thread-pool flag is on and a TenantAsyncSpi bean
 * exists, the work is run through runAsync; otherwise it runs on the caller's thread. write checks
 * the configuration, fills the TrackDoc, and then calls pipelineService.consume through
 * UnicomClient with the configured pipeline code. The LogRecord passed in is mutated, and captured
 * lambdas may keep reading it after the caller returns.
 */
package com.dortera.cbpl.logging.common.service;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.servlet.ServletUtil;

import com.dortera.cbpl.logging.audit.domain.AuditLogVO;
import com.dortera.cbpl.logging.audit.spi.AuditLogListener;
import com.dortera.cbpl.logging.common.config.LoggingProperty;
import com.dortera.cbpl.logging.common.domain.LogRecord;
import com.dortera.cbpl.logging.common.domain.TrackDoc;
import com.dortera.cbpl.logging.common.pipeline.PipelineService;
import com.dortera.cbpl.rosefinch.util.RosefinchTraceUtil;
import com.dortera.cbpl.tool.core.date.DateUtils;
import com.dortera.cbpl.tool.core.http.HttpServletUtil;
import com.dortera.cbpl.tool.core.http.RequestWrapper;
import com.dortera.cbpl.tool.tenant.TenantAsyncSpi;
import com.dortera.cbpl.unicom.annotation.UnicomTag;
import com.dortera.cbpl.unicom.util.UnicomClient;
import com.lzhpo.tracer.util.TracerUtils;

import java.util.List;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@UnicomTag("GENERAL")
public class PersistenceServiceImpl implements PersistenceService {
    private static final Logger logger = LoggerFactory.getLogger(PersistenceServiceImpl.class);

    /**
     * Optional; when absent, the thread-pool flag has no effect and writes run synchronously.
     */
    @Autowired(required = false)
    private TenantAsyncSpi tenantAsyncSpi;

    /**
     * Optional; when absent, audit delivery and both failure handlers are skipped.
     */
    @Autowired(required = false)
    private AuditLogListener auditLogListener;

    private final PipelineService pipelineService;

    @Override
    public <T> void addSystemLogs(final LoggingProperty property, LogRecord logRecord, List<T> eventParam) {
        // The same logRecord is overwritten for each element, and forEach writes the elements one
        // after another. The request wrapper is looked up once, on the caller's thread.
        final RequestWrapper request = HttpServletUtil.currentRequestWrapper();
        // Setting the param and calling write happen as one step for each element; in the async
        // branch the whole forEach runs inside a single task after this method has returned.
        Consumer<Object> addSystemLog = (param) -> {
            logRecord.setParam(param);
            write(property, request, logRecord);
        };
        // 是否开启线程池
        if (property.isThreadPool()) {
            if (tenantAsyncSpi == null) {
                eventParam.forEach(addSystemLog);
            } else {
                tenantAsyncSpi.runAsync(() -> eventParam.forEach(addSystemLog));
            }
        } else {
            eventParam.forEach(addSystemLog);
        }
    }

    @Override
    public void addSystemLog(final LoggingProperty property, RequestWrapper request, LogRecord logRecord) {
        // The request given by the caller is captured by the async lambda and read later on
        // another thread.
        if (property.isThreadPool()) {
            if (tenantAsyncSpi == null) {
                write(property, request, logRecord);
            } else {
                tenantAsyncSpi.runAsync(() -> {
                    write(property, request, logRecord);
                });
            }
        } else {
            write(property, request, logRecord);
        }
    }

    private void write(final LoggingProperty property, RequestWrapper request, LogRecord logRecord) {
        // A missing log type or pipeline, or a disabled property, drops the record after logging,
        // with no retry and no failure handler.
        if (ObjectUtil.isNull(property.getLogType())) {
            logger.error("[LOGGING] EVENT({}) \u65e5\u5fd7\u7c7b\u578b\u672a\u6b63\u786e\u914d\u7f6e\uff1a{}", logRecord.getTrackType(), property);
            return;
        }
        if (ObjectUtil.isNull(property.getConsumerPipeline())) {
            logger.error("[LOGGING] EVENT({}) \u65e5\u5fd7\u6d88\u8d39\u65b9\u5f0f\u672a\u6307\u5b9a\uff1a{}", logRecord.getTrackType(),
                property);
            return;
        }
        String logType = property.getLogType().getCode();
        String pipeline = property.getConsumerPipeline().getCode();
        if (!property.isEnabled()) {
            logger.warn("[LOGGING] EVENT({}) {} \u529f\u80fd\u672a\u5f00\u542f.", logRecord.getTrackType(), logType);
            return;
        }
        TrackDoc trackDoc = new TrackDoc();
        // 请求参数存在时，赋值
        if (ObjectUtil.isNotNull(request)) {
            trackDoc.setRequestUrl(request.getRequestURL().toString());
            trackDoc.setRequestMethod(request.getMethod());
            trackDoc.setRequestHeader(HttpServletUtil.getHeaders(request));
            trackDoc.setRequestParams(HttpServletUtil.getParameters(request));
            trackDoc.setRequestBody(request.getBodyString());
            trackDoc.setAddressIp(ServletUtil.getClientIP(request));
        }
        // 核心参数存在则赋值
        if (StrUtil.isNotBlank(logRecord.getTraceId())) {
            trackDoc.setTraceId(logRecord.getTraceId());
        } else {
            String traceId = StrUtil.blankToDefault(RosefinchTraceUtil.getTraceId(), TracerUtils.getTraceId());
            trackDoc.setTraceId(traceId);
        }
        trackDoc.setTrackType(logRecord.getTrackType());
        trackDoc.setBizKey(logRecord.getBizKey());
        // The MySQL pipeline parses this string with "yyyy-MM-dd HH:mm:ss", so DateUtils.nowStr
        // has to produce that format.
        trackDoc.setCreateTime(DateUtils.nowStr());

        trackDoc.setEventMessage(logRecord.getMessage());
        trackDoc.setEventParam(logRecord.getParam());
        trackDoc.setErrorMessage(logRecord.getErrorMessage());

        // Each loop runs retryTimes from 0 to maxRetryTimes, allowing maxRetryTimes + 1 attempts;
        // 2 gives three tries and 0 gives one.
        int maxRetryTimes = property.getRetry().getRetryTimes();

        // 审计日志处理
        boolean iOperationLogGetResult = false;
        // Only AuditLogVO params reach the listener; the first true result ends the loop, while a
        // thrown error or a false result counts as a failed attempt. If every attempt fails,
        // operationLogGetErrorHandler runs once, and the pipeline step below still runs either
        // way.
        if (auditLogListener != null && logRecord.getParam() instanceof AuditLogVO) {
            for (int retryTimes = 0; retryTimes <= maxRetryTimes; retryTimes++) {
                try {
                    iOperationLogGetResult = auditLogListener.createLog((AuditLogVO) logRecord.getParam());
                    if (iOperationLogGetResult) {
                        break;
                    }
                } catch (Throwable throwable) {
                    logger.error("[LOGGING] send auditLog error", throwable);
                }
            }
            if (!iOperationLogGetResult) {
                auditLogListener.operationLogGetErrorHandler();
            }
        }

        // 按消费管道持久化
        boolean pipelineServiceResult = false;
        for (int retryTimes = 0; retryTimes <= maxRetryTimes; retryTimes++) {
            try {
                // A false return and a thrown error both lead to another attempt; the MySQL
                // pipeline reports its own failures as false.
                pipelineServiceResult = UnicomClient.supply(() -> pipelineService.consume(property, trackDoc), pipeline);
                if (pipelineServiceResult) {
                    break;
                }
            } catch (Throwable throwable) {
                logger.error("[LOGGING] send persistence error", throwable);
            }
        }
        // After every attempt fails, pipelineErrorHandler runs only if an audit listener is
        // present.
        if (!pipelineServiceResult && auditLogListener != null) {
            auditLogListener.pipelineErrorHandler();
        }
    }



    public PersistenceServiceImpl(final PipelineService pipelineService) {
        this.pipelineService = pipelineService;
    }
}
