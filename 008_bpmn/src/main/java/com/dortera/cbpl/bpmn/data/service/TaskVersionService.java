package com.dortera.cbpl.bpmn.data.service;

import com.dortera.cbpl.bpmn.data.vo.param.TaskVersionPagingParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskVersionQueryParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskVersionSaveParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskVersionDetailVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskVersionPagingVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskVersionRespVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

/**
 * 任务-版本(TaskVersion)表服务接口
 *
 */
public interface TaskVersionService {

    /**
     * 分页
     *
     * @param query 查询参数
     * @return list
     */
    PagingVO<TaskVersionPagingVO> taskVersionPageBy(TaskVersionPagingParamVO query);

    /**
     * 查询
     *
     * @param query 查询参数
     * @return list
     */
    List<TaskVersionRespVO> taskVersionByParam(TaskVersionQueryParamVO query);

    /**
     * 按id查询
     *
     * @param id id
     * @return vo
     */
    TaskVersionDetailVO taskVersionById(Long id);

    /**
     * 新增、修改
     *
     * @param saveParam saveParam
     * @return long
     */
    Long save(TaskVersionSaveParamVO saveParam);

    /**
     * published
     *
     * @param id id
     * @return version id
     */
    long published(Long id);

    /**
     * 逻辑删除
     *
     * @param id id
     * @return version id
     */
    long delete(Long id);

    /**
     * 查询MAX版本号
     *
     * @param taskCode taskCode
     * @return version
     */
    int queryMaxVersion(String taskCode);

    /**
     * 查询有效版本号
     *
     * @param taskCode taskCode
     * @return version
     */
    int queryEffectiveVersion(String taskCode);

}
