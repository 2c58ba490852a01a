/*
 * Declares the operations on task configurations: paged and filtered queries, lookup by id or task
 * code, saving a new configuration (returning its Long id), switching it active or inactive, and
 * deleting by a list of ids. Execution comes in two forms: by task code with an untyped body, or
 * by a prepared TaskMessage. runAuto only builds a Runnable for a pipeline task, so the caller
 * decides when and on which thread it runs. stopImmediately reports through its boolean whether a
 * running instance was stopped.
 */
package com.dortera.cbpl.rosefinch.data.service;

import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigPagingParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigQueryParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchConfigDetailVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchConfigPagingVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

/**
 * The interface fixes only signatures; ordering rules such as activating before executing belong
 * to the implementation.
 */
public interface RosefinchConfigService {

    /** 查询任务分页 */
    PagingVO<RosefinchConfigPagingVO> rosefinchConfigPageBy(RosefinchConfigPagingParamVO rosefinchConfigParamQueryVO);

    /**
     * 根据实体条件查询
     */
    List<RosefinchConfigDetailVO> rosefinchConfigByParam(
            RosefinchConfigQueryParamVO rosefinchConfigAnoQueryParamVO);

    /** id查询 */
    RosefinchConfigDetailVO rosefinchConfigById(Long id);

    /** 任务编码查询 */
    RosefinchConfigDetailVO rosefinchConfigByCode(String code);

    /** 新增 */
    Long save(RosefinchConfigSaveParamVO rosefinchConfigParamVO);

    /** 激活任务 */
    void active(Long id);

    /** 停用任务 */
    void inactive(Long id);

    /**
     * 删除
     */
    void delete(List<Long> ids);

    /** 执行任务 */
    void execute(String taskCode, Object body);

    /** 执行任务 */
    void execute(TaskMessage message);

    /**
     * 执行流水线任务
     */
    Runnable runAuto(TaskMessage message);

    /**
     * 强制终止任务
     */
    boolean stopImmediately(RosefinchInstanceDetailVO rosefinchInstanceDetailVO);
}
