/*
 * Exposes the log deletion options over HTTP so clients can offer the retention choices.
 */
package com.dortera.cbpl.logging.common.controller;

import com.dortera.cbpl.common.base.EnumValues;
import com.dortera.cbpl.logging.common.constant.DeletionStrategy;
import com.dortera.cbpl.tool.api.domain.HttpResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "日志参数接口")
@RestController
@RequestMapping("/logging/common")
public class LoggingController {
    private static final Logger logger = LoggerFactory.getLogger(LoggingController.class);

    @ApiOperation("日志删除策略")
    @GetMapping("/strategy")
    public HttpResult<List<EnumValues>> strategy() {
        return HttpResult.ok(DeletionStrategy.enumValues());
    }
}
