/*
 * Exposes stored audit records over HTTP: POST /logging/audit/query takes an AuditQueryParamVO
 * JSON body, passes it to TrackDocService.auditTrackByParam and returns the whole list wrapped in
 * HttpResult.ok, without paging.
 */
package com.dortera.cbpl.logging.audit.data.controller;

import com.dortera.cbpl.logging.audit.data.vo.param.AuditQueryParamVO;
import com.dortera.cbpl.logging.audit.domain.AuditLogVO;
import com.dortera.cbpl.logging.common.data.service.TrackDocService;
import com.dortera.cbpl.tool.api.domain.HttpResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "日志记录内容")
@RestController
@RequestMapping("/logging")
public class AuditTrackController {

    private static final Logger logger = LoggerFactory.getLogger(AuditTrackController.class);

    private final TrackDocService trackDocService;

    @ApiOperation("审计日志 - 不分页查询")
    @PostMapping("/audit/query")
    public HttpResult<List<AuditLogVO>> query(@RequestBody AuditQueryParamVO query) {
        // The parameter is logged at info level on every call, using its toString.
        logger.info("[TrackDoc] audit query list param = {}", query);
        // Any exception from the service propagates out of this method; no error result is built
        // here.
        return HttpResult.ok(trackDocService.auditTrackByParam(query));
    }

    public AuditTrackController(final TrackDocService trackDocService) {
        this.trackDocService = trackDocService;
    }

}
