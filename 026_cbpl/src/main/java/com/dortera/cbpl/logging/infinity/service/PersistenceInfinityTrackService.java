/*
 * Turns interface-call logs into LogRecord entries and hands them to the shared persistence
 * service under the infinity logging configuration. The passive overload is for requests this
 * service answered: it wraps the incoming request and stores the response body as the parameter.
 * The active overload stores a caller-assembled InfinityLogVO and passes no request.
 */
package com.dortera.cbpl.logging.infinity.service;

import com.dortera.cbpl.logging.common.config.LoggingProperties;
import com.dortera.cbpl.logging.common.constant.TrackType;
import com.dortera.cbpl.logging.common.domain.LogRecord;
import com.dortera.cbpl.logging.common.service.PersistenceService;
import com.dortera.cbpl.logging.infinity.domain.InfinityLogVO;
import com.dortera.cbpl.tool.core.http.HttpServletUtil;

import lombok.RequiredArgsConstructor;

import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.stereotype.Service;

/**
 * 接口日志经统一持久化服务写入（接口日志配置 cbpl.tool.logging.infinity）
 */
@Service
@RequiredArgsConstructor
public class PersistenceInfinityTrackService implements InfinityTrackService {

    /**
     * Injected through the Lombok-generated constructor; both overloads write through it.
     */
    private final PersistenceService persistenceService;

    /**
     * 被动接口日志：本服务接口的请求，返回体记为事件参数
     */
    @Override
    public void record(ServerHttpRequest request, ServerHttpResponse response, Object responseBody) {
        LogRecord logRecord = new LogRecord();
        // Type code and display name come from the same enum constant, so the stored code and
        // message match.
        logRecord.setTrackType(TrackType.LOG_INFINITY_PASSIVE.getCode());
        logRecord.setMessage(TrackType.LOG_INFINITY_PASSIVE.getName());
        logRecord.setParam(responseBody);
        // The request is converted to the wrapper type that addSystemLog takes.
        persistenceService.addSystemLog(LoggingProperties.LOG_INFINITY_CFG, HttpServletUtil.wrapper(request), logRecord);
    }

    /**
     * 主动接口日志：调用方组装的接口日志
     */
    @Override
    public void record(InfinityLogVO requestParam) {
        LogRecord logRecord = new LogRecord();
        logRecord.setTrackType(TrackType.LOG_INFINITY_INVOKE.getCode());
        logRecord.setMessage(TrackType.LOG_INFINITY_INVOKE.getName());
        logRecord.setParam(requestParam);
        // This addSystemLog overload takes no request, unlike the passive path.
        persistenceService.addSystemLog(LoggingProperties.LOG_INFINITY_CFG, logRecord);
    }
}
