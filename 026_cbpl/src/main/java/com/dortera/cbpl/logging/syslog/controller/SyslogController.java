/*
 * REST endpoint that pages system-log detail records. POST /logging/system/details takes a query
 * body and checks the syslog logging configuration. It then runs the page lookup through
 * LogConfigUtil.supply, converting each TrackDocRespVO to an InstanceDetailVO, and wraps the page
 * in HttpResult.
 */
package com.dortera.cbpl.logging.syslog.controller;

import com.dortera.cbpl.logging.common.config.LoggingProperties;
import com.dortera.cbpl.logging.common.data.vo.param.TrackDocQueryParamVO;
import com.dortera.cbpl.logging.common.data.vo.resp.TrackDocRespVO;
import com.dortera.cbpl.logging.common.pipeline.PipelineService;
import com.dortera.cbpl.logging.common.util.LogConfigUtil;
import com.dortera.cbpl.logging.syslog.convert.InstanceConvert;
import com.dortera.cbpl.logging.syslog.vo.resp.InstanceDetailVO;
import com.dortera.cbpl.tool.api.domain.HttpResult;
import com.dortera.cbpl.tool.db.PagingVO;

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

@Api(tags = "日志查询接口")
@RestController
@RequestMapping("/logging/system")
@RequiredArgsConstructor
public class SyslogController {

    private static final Logger logger = LoggerFactory.getLogger(SyslogController.class);

    /**
     * Injected through the Lombok-generated constructor for final fields.
     */
    private final PipelineService pipelineService;

    @ApiOperation(value = "明细分页查询")
    @PostMapping(value = "/details")
    public HttpResult<PagingVO<InstanceDetailVO>> details(@RequestBody TrackDocQueryParamVO query) {
        logger.info("[LOGGING] syslog details paging param = {}", query);

        // LOG_SYSLOG_CFG is checked before the lambda is handed to UnicomClient.supply. A missing
        // log type or pipeline, or a disabled syslog config, throws PhoenixException, and the
        // query is not handed over.
        PagingVO<InstanceDetailVO> result = LogConfigUtil.supply(() -> {
            PagingVO<TrackDocRespVO> docs = pipelineService.trackDocPageBy(query);
            List<InstanceDetailVO> records = InstanceConvert.INSTANCE.recordToVO(docs.getRecords());
            // The total comes from the source page while the records are the converted list. For
            // example, a page of 10 records out of 57 matches keeps a total of 57.
            return new PagingVO<>(docs.getTotal(), records);
        }, LoggingProperties.LOG_SYSLOG_CFG);

        return HttpResult.ok(result);
    }

}
