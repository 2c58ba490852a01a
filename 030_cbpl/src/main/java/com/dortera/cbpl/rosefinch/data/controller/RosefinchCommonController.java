/*
 * Serves one read-only GET endpoint at /rosefinch/common/instance/status that returns the
 * InstanceStatus values, wrapped in a success HttpResult. Clients can use it to list the status
 * options. No input is read and no state changes.
 */
package com.dortera.cbpl.rosefinch.data.controller;

import com.dortera.cbpl.common.base.EnumValues;
import com.dortera.cbpl.rosefinch.common.constant.InstanceStatus;
import com.dortera.cbpl.tool.api.domain.HttpResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 处理相关公共接口
 *
 */
@Api(tags = "任务参数接口")
@RestController
@RequestMapping("/rosefinch/common")
public class RosefinchCommonController {

    private static final Logger logger = LoggerFactory.getLogger(RosefinchCommonController.class);

    @ApiOperation("实例状态")
    @GetMapping("/instance/status")
    public HttpResult<List<EnumValues>> status() {
        // The list comes straight from the InstanceStatus enum, so adding a constant there changes
        // this response.
        return HttpResult.ok(InstanceStatus.enumValues());
    }
}
