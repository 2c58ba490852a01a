package com.dortera.cbpl.bpmn.data.service;

import com.dortera.cbpl.bpmn.data.vo.param.TaskCronPublishVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefinePagingParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefineQueryParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefineSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefineDetailVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefinePagingVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefineRespVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

/**
 * 任务-定义(TaskDefine)表服务接口
 *
 */
public interface TaskDefineService {

    /**
     * 分页
     *
     * @param query : 参数
     * @return paging vo
     */
    PagingVO<TaskDefinePagingVO> taskDefinePageBy(TaskDefinePagingParamVO query);

    /**
     * 查询
     *
     * @param query 查询参数
     * @return list
     */
    List<TaskDefineRespVO> taskDefineByParam(TaskDefineQueryParamVO query);

    /**
     * 按id查询
     *
     * @param id id
     * @return vo
     */
    TaskDefineDetailVO taskDefineById(Long id);

    /**
     * 按id查询
     *
     * @param id id
     * @return vo
     */
    TaskDefineDetailVO effectiveDefineById(Long id);

    /**
     * 新增、修改
     *
     * @param saveParam saveParam
     * @return long
     */
    Long save(TaskDefineSaveParamVO saveParam);

    /**
     * update Status V
     *
     * @param id id
     * @return long
     */
    Long updateStatusV(Long id);

    /**
     * Counterpart of updateStatusV, taking the same define id. In the shown implementation it sets
     * the define inactive and, when an executor is present, destroys the chain registered for the
     * effective version.
     */
    Long updateStatusX(Long id);

    /**
     * 逻辑删除
     *
     * @param ids : 参数
     * @return long
     */
    long updateDeleteFlag(List<Long> ids);

    /**
     * Schedule Publish
     *
     * @param saveParam : 参数
     * @return boolean
     */
    boolean cronPublish(TaskCronPublishVO saveParam);

}
