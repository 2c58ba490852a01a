/*
 * Audit-log query service that hands the lookup to PipelineService through LogConfigUtil.supply
 * under the audit logging configuration.
 */
package com.dortera.cbpl.logging.common.data.service;

import com.dortera.cbpl.logging.audit.data.vo.param.AuditQueryParamVO;
import com.dortera.cbpl.logging.audit.domain.AuditLogVO;
import com.dortera.cbpl.logging.common.config.LoggingProperties;
import com.dortera.cbpl.logging.common.pipeline.PipelineService;
import com.dortera.cbpl.logging.common.util.LogConfigUtil;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

/**
 * 日志记录查询：经审计日志配置的消费管道
 */
@Service
@RequiredArgsConstructor
public class PipelineTrackDocService implements TrackDocService {

    private final PipelineService pipelineService;

    @Override
    public List<AuditLogVO> auditTrackByParam(AuditQueryParamVO query) {
        // LOG_AUDIT_CFG is read on each call, so before LoggingProperties initialises it is the
        // default setting and after that the bound one.
        return LogConfigUtil.supply(() -> pipelineService.auditTrackByParam(query), LoggingProperties.LOG_AUDIT_CFG);
    }
}
