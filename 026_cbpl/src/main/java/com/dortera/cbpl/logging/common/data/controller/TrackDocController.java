/*
 * Serves one POST endpoint, /logging/audit/query, which binds the JSON body to an
 * AuditQueryParamVO, logs it, and hands it to the service. The service's list of AuditLogVO items
 * is returned wrapped by HttpResult.ok. The service comes in through the constructor that Lombok
 * generates for the final field.
 */
package com.dortera.cbpl.logging.common.data.controller;

import com.dortera.cbpl.logging.audit.domain.AuditLogVO;
import com.dortera.cbpl.logging.common.data.service.TrackDocService;
import com.dortera.cbpl.logging.common.data.vo.param.AuditQueryParamVO;
import com.dortera.cbpl.tool.api.domain.HttpResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "日志记录内容")
@RestController
@RequestMapping("/logging")
@RequiredArgsConstructor
public class TrackDocController {

    private static final Logger logger = LoggerFactory.getLogger(TrackDocController.class);

    private final TrackDocService trackDocService;

    @ApiOperation("审计日志 - 不分页查询")
    @PostMapping(value = "/audit/query")
    public HttpResult<List<AuditLogVO>> query(@RequestBody final AuditQueryParamVO query) {
        // Logs at info level through the parameter object's toString before the query runs, so
        // each request's filters appear in the log.
        logger.info("[TrackDoc] audit query list param = {}", query);
        return HttpResult.ok(trackDocService.auditTrackByParam(query));
    }
}
