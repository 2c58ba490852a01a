package com.dortera.cbpl.bpmn.service;

import com.dortera.cbpl.bpmn.vo.param.TaskVersionPagingParamVO;
import com.dortera.cbpl.bpmn.vo.param.TaskVersionQueryParamVO;
import com.dortera.cbpl.bpmn.vo.param.TaskVersionSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskVersionDetailVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskVersionPagingVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskVersionRespVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

/**
 * <p>
 * 任务配置表 服务接口
 * </p>
 *
 */
public interface TaskVersionService {

    /**
     * <p>
     * 任务配置表 分页查询
     * </p>
     *
     * @param query 查询条件
     * @return 任务配置表 {@link PagingVO<TaskVersionPagingVO>}
     */
    PagingVO<TaskVersionPagingVO> taskVersionPageBy(TaskVersionPagingParamVO query);

    /**
     * <p>
     * 任务配置表 集合查询
     * </p>
     *
     * @param query 查询条件
     * @return 任务配置表 {@link TaskVersionRespVO}
     */
    List<TaskVersionRespVO> taskVersionByParam(TaskVersionQueryParamVO query);

    /**
     * <p>
     * 任务配置表 根据ID查询
     * </p>
     *
     * @param id 任务配置表ID
     * @return 任务配置表 {@link TaskVersionDetailVO}
     */
    TaskVersionDetailVO taskVersionById(Long id);

    /**
     * <p>
     * 任务配置表 保存
     * </p>
     *
     * @param saveParam 保存对象
     * @return 任务配置表ID 主键ID
     */
    Long save(TaskVersionSaveParamVO saveParam);

    /**
     * <p>
     * 任务配置表 生效版本
     * </p>
     *
     * @param id ID
     * @return 任务配置表ID ID
     */
    long published(Long id);

    /**
     * <p>
     * 任务配置表 作废
     * </p>
     *
     * @param id ID
     * @return 任务配置表ID ID
     */
    long delete(Long id);

    /**
     * 查询目标任务的最大的版本号
     *
     * @param defineId 任务定义ID
     * @return 版本号
     */
    int queryMaxVersion(String defineId);

    /**
     * 查询目标任务的最大生效的版本
     * @param defineId 任务定义ID
     * @return 版本号
     */
    int queryEffectiveVersion(String defineId);
}
