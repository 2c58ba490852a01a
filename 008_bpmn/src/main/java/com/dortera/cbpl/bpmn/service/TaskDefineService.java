package com.dortera.cbpl.bpmn.service;

import com.dortera.cbpl.bpmn.vo.param.TaskDefinePagingParamVO;
import com.dortera.cbpl.bpmn.vo.param.TaskDefineQueryParamVO;
import com.dortera.cbpl.bpmn.vo.param.TaskDefineSaveParamVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskDefineDetailVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskDefinePagingVO;
import com.dortera.cbpl.bpmn.vo.resp.TaskDefineRespVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

/**
 * <p>
 * 任务定义表 服务接口
 * </p>
 *
 */
public interface TaskDefineService {

    /**
     * <p>
     * 任务定义表 分页查询
     * </p>
     *
     * @param query 查询条件
     * @return 任务定义表 {@link PagingVO<TaskDefinePagingVO>}
     */
    PagingVO<TaskDefinePagingVO> taskDefinePageBy(TaskDefinePagingParamVO query);

    /**
     * <p>
     * 任务定义表 集合查询
     * </p>
     *
     * @param query 查询条件
     * @return 任务定义表 {@link TaskDefineRespVO}
     */
    List<TaskDefineRespVO> taskDefineByParam(TaskDefineQueryParamVO query);

    /**
     * <p>
     * 任务定义表 根据ID查询
     * </p>
     *
     * @param id 任务定义表ID
     * @return 任务定义表 {@link TaskDefineDetailVO}
     */
    TaskDefineDetailVO taskDefineById(Long id);

    /**
     * <p>
     * 任务定义表 根据ID查询生效中的配置
     * </p>
     *
     * @param id 任务定义表ID
     * @return 任务定义表 {@link TaskDefineDetailVO}
     */
    TaskDefineDetailVO effectiveDefineById(Long id);

    /**
     * <p>
     * 任务定义表 保存
     * </p>
     *
     * @param saveParam 保存对象
     * @return 任务定义表ID 主键ID
     */
    Long save(TaskDefineSaveParamVO saveParam);

    /**
     * <p>
     * 任务定义表 生效任务
     * </p>
     *
     * @param id ID
     * @return 任务定义表ID ID
     */
    Long updateStatusV(Long id);

    /**
     * <p>
     * 任务定义表 失效任务
     * </p>
     *
     * @param id ID
     * @return 任务定义表ID ID
     */
    Long updateStatusX(Long id);

    /**
     * 任务定义表 删除
     *
     * @param ids 任务定义ID
     * @return 数量
     */
    long updateDeleteFlag(List<Long> ids);

}
