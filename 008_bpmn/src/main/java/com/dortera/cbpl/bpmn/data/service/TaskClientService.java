package com.dortera.cbpl.bpmn.data.service;

import com.dortera.cbpl.tool.api.domain.HttpResult;

/**
 * Runs a task by its code; the one-argument form passes a null parameter.
 */
public interface TaskClientService {

    /**
     * 任务执行
     *
     * @param taskCode : 执行Code
     * @return T : 执行结果
     */
    default HttpResult<?> execute(String taskCode) {
        // Hands null to the two-argument overload, so implementations see a null param here.
        return execute(taskCode, null);
    }

    /**
     * 任务执行
     *
     * @param taskCode : 执行Code
     * @param param    : 参数
     * @return T : 执行结果
     */
    HttpResult<?> execute(String taskCode, Object param);

    /**
     * 任务执行
     *
     * @param taskCode : 执行Code
     * @param param    : 参数
     * @return T : 执行结果
     */
    HttpResult<?> execute(String taskCode, Integer version, Object param);
}
