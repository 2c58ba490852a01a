package com.dortera.cbpl.bpmn.service;

import com.dortera.cbpl.bpmn.vo.param.TaskInstanceDeleteParamVO;
import com.dortera.cbpl.bpmn.vo.param.TaskInstancePagingParamVO;
import com.dortera.cbpl.bpmn.vo.param.TaskInstanceSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskInstanceDetailVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskInstancePagingVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

/**
 * <p>
 * 任务实例表 服务接口
 * </p>
 *
 */
public interface TaskInstanceService {

    /**
     * <p>
     * 任务实例表 分页查询
     * </p>
     *
     * @param query 查询条件
     * @return 任务实例表 {@link PagingVO<TaskInstancePagingVO>}
     */
    PagingVO<TaskInstancePagingVO> taskInstancePageBy(TaskInstancePagingParamVO query);

    /**
     * <p>
     * 任务实例表 根据ID查询
     * </p>
     *
     * @param id 任务实例表ID
     * @return 任务实例表 {@link TaskInstanceDetailVO}
     */
    TaskInstanceDetailVO taskInstanceById(Long id);

    /**
     * <p>
     * 任务实例表 保存
     * </p>
     *
     * @param saveParam 保存对象
     * @return 任务实例表ID 主键ID
     */
    Long save(TaskInstanceSaveParamVO saveParam);

    /**
     * <p>
     * 任务实例表 更新
     * </p>
     *
     * @param saveParam 保存对象
     */
    void update(TaskInstanceSaveParamVO saveParam);

    /**
     * <p>
     * 任务实例表 删除
     * </p>
     *
     * @param deleteParam 删除策略入参
     * @param operator 操作人
     * @return 删除数量
     */
    long deleteInstance(TaskInstanceDeleteParamVO deleteParam, String operator);

    /**
     * <p>
     * 执行策略预览
     * </p>
     *
     * @return String 预览结果
     */
    List<String> strategyPreview();
}
