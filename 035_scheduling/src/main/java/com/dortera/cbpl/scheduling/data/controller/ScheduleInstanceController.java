/*
 * Serves HTTP endpoints under /schedule/instance that page through task instances, stop a running
 * instance and list the instance status values. Paging and single-instance lookup both go through
 * ScheduleInstanceService. Stopping loads the instance first to check its status, then passes the
 * request to DefaultSchedulingRegistrar if that bean is present.
 */
package com.dortera.cbpl.scheduling.data.controller;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.common.base.EnumValues;
import com.dortera.cbpl.rosefinch.common.constant.InstanceStatus;
import com.dortera.cbpl.scheduling.data.service.ScheduleInstanceService;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstancePagingParamVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstanceDetailVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstancePagingVO;
import com.dortera.cbpl.scheduling.registrar.DefaultSchedulingRegistrar;
import com.dortera.cbpl.tool.api.domain.HttpResult;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.db.PagingVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "任务实例")
@RestController
@RequestMapping("/schedule/instance")
public class ScheduleInstanceController {

    private static final Logger logger = LoggerFactory.getLogger(ScheduleInstanceController.class);

    /**
     * Set once through the constructor, so the controller cannot be built without a service.
     */
    private final ScheduleInstanceService scheduleInstanceService;

    public ScheduleInstanceController(final ScheduleInstanceService scheduleInstanceService) {
        this.scheduleInstanceService = scheduleInstanceService;
    }

    /**
     * DefaultSchedulingRegistrar 的实例，可能未注入
     */
    @Autowired(required = false)
    private DefaultSchedulingRegistrar schedulingRegistrar;

    @ApiOperation("分页查询")
    @PostMapping("/list")
    public HttpResult<PagingVO<ScheduleInstancePagingVO>> list(@RequestBody ScheduleInstancePagingParamVO query) {
        // Logs the incoming query, then returns the service's paging result wrapped as a success.
        logger.info("[PHOENIX-SCHEDULE] query paging param = {}", query);
        return HttpResult.ok(scheduleInstanceService.scheduleInstancePageBy(query));
    }

    /**
     * Takes instanceId as a request parameter, not a body. Any status other than RUNNING throws an
     * unchecked exception that names the current status, so nothing is stopped in that case.
     */
    @ApiOperation("立即终止")
    @PostMapping("/stop")
    public HttpResult<Boolean> list(Long instanceId) {
        logger.info("[PHOENIX-SCHEDULE] stop immediately, instanceId = {}", instanceId);
        ScheduleInstanceDetailVO instance = scheduleInstanceService.scheduleInstanceById(instanceId);
        if (!(InstanceStatus.RUNNING.getCode().equals(instance.getInstanceStatus()))) {
            throw PhoenixException.unchecked("当前实例状态(" + instance.getInstanceStatusName() + ")不能终止");
        }
        // With no registrar bean the status check alone decides the outcome and TRUE is returned;
        // otherwise the registrar's stopTriggerInstance result is returned unchanged.
        if (ObjectUtil.isNotNull(schedulingRegistrar)) {
            return HttpResult.ok(schedulingRegistrar.stopTriggerInstance(instanceId));
        }
        return HttpResult.ok(Boolean.TRUE);
    }

    /**
     * Lists every InstanceStatus value as EnumValues, the same codes the stop check compares
     * against.
     */
    @ApiOperation("实例状态")
    @GetMapping("/status")
    public HttpResult<List<EnumValues>> status() {
        return HttpResult.ok(InstanceStatus.enumValues());
    }
}
