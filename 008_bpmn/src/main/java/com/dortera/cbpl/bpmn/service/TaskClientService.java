package com.dortera.cbpl.bpmn.service;

import com.dortera.cbpl.tool.api.domain.HttpResult;

/**
 * <p>
 * 远程任务服务
 * </p>
 *
 */
public interface TaskClientService {

    /**
     * 远程执行任务
     *
     * @param taskCode 任务定义编码
     * @return 响应结果
     */
    HttpResult<?> execute(String taskCode, Object param);
    /**
     * 远程执行任务
     *
     * @param taskCode 任务定义编码
     * @return 响应结果
     */
    HttpResult<?> execute(String taskCode, Integer version,Object param);

}
