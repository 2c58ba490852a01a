package com.dortera.cbpl.bpmn.data.service;

import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceDeleteParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstancePagingParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstanceDetailVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskInstancePagingVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

/**
 * 任务-执行实例(TaskInstance)表服务接口
 *
 */
public interface TaskInstanceService {

    /**
     * 分页
     *
     * @param query
     * @return
     */
    PagingVO<TaskInstancePagingVO> taskInstancePageBy(TaskInstancePagingParamVO query);

    /**
     * 按id查询
     *
     * @param id
     * @return
     */
    TaskInstanceDetailVO taskInstanceById(Long id);

    /**
     * 新增
     *
     * @param saveParam
     * @return
     */
    Long save(TaskInstanceSaveParamVO saveParam);

    /**
     * 修改
     *
     * @param saveParam
     */
    void update(TaskInstanceSaveParamVO saveParam);


    /**
     * 删除
     *
     * @param deleteParam
     */
    List<String> deleteInstance(TaskInstanceDeleteParamVO deleteParam, String batchId);

    /**
     * 格式化编码策略
     *
     * @return
     */
    List<String> strategyPreview();
}
