/*
 * Runs a task's LiteFlow flow through BpmnExecutor and turns the outcome into an HttpResult.
 * Without a version, TaskVersionService first picks the effective version for the code. Both paths
 * end in the three-argument execute. A failed run becomes a 500 carrying the engine's message. A
 * successful run returns the HttpResult held on the StandardContext.
 */
package com.dortera.cbpl.bpmn.data.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.bpmn.data.service.TaskClientService;
import com.dortera.cbpl.bpmn.data.service.TaskVersionService;
import com.dortera.cbpl.bpmn.domain.context.StandardContext;
import com.dortera.cbpl.bpmn.registrar.execute.BpmnExecutor;
import com.dortera.cbpl.tool.api.domain.HttpResult;
import com.yomahub.liteflow.flow.LiteflowResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 任务执行：按任务编码执行生效版本的流程（定时发布的任务在每次触发时由调度调用 execute(taskCode)）
 */
@Service
public class TaskClientServiceImpl implements TaskClientService {

    private final TaskVersionService taskVersionService;

    /**
     * Optional because the executor bean only exists when the flow module is enabled; otherwise
     * this stays null.
     */
    @Autowired(required = false)
    private BpmnExecutor bpmnExecutor;

    @Override
    public HttpResult<?> execute(String taskCode, Object param) {
        // The version lookup happens before the executor check, so it runs even when the module is
        // disabled.
        return execute(taskCode, taskVersionService.queryEffectiveVersion(taskCode), param);
    }

    /**
     * The result the end node left on the standard context; a failed run gives a 500 with its
     * message.
     */
    @Override
    public HttpResult<?> execute(String taskCode, Integer version, Object param) {
        // Fails at call time rather than at startup, so the service can exist with the module off.
        if (ObjectUtil.isNull(bpmnExecutor)) {
            throw new RuntimeException("[BPMN] Executor Not Initialize.");
        }
        LiteflowResponse response = bpmnExecutor.start(taskCode, version, param);
        if (!response.isSuccess()) {
            return HttpResult.internalServerError(response.getMessage());
        }
        // Reads the result from the run's StandardContext bean, not from the response itself.
        return response.getContextBean(StandardContext.class).getHttpResult();
    }

    public TaskClientServiceImpl(final TaskVersionService taskVersionService) {
        this.taskVersionService = taskVersionService;
    }
}
