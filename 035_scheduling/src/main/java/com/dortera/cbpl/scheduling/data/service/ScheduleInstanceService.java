package com.dortera.cbpl.scheduling.data.service;

import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstancePagingParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceQueryParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceSaveParamVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstanceDetailVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstancePagingVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstanceRespVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

/**
 * <p>Title: ScheduleInstanceService</p>
 * <p>Description: 任务调度实例 - 核心服务</p>
 */
public interface ScheduleInstanceService {

    /**
     * 分页查询实例信息
     *
     * @param query 查询条件
     * @return 实例信息
     */
    PagingVO<ScheduleInstancePagingVO> scheduleInstancePageBy(ScheduleInstancePagingParamVO query);

    /**
     * 根据条件查询实例信息
     *
     * @param query 查询条件
     * @return 实例信息
     */
    List<ScheduleInstanceRespVO> scheduleInstanceByParam(ScheduleInstanceQueryParamVO query);

    /**
     * 详情查看
     *
     * @param id 信息id
     * @return 调度实例
     */
    ScheduleInstanceDetailVO scheduleInstanceById(Long id);

    /**
     * 保存实例
     *
     * @param saveParam 保存对象
     * @return 信息ID
     */
    Long save(ScheduleInstanceSaveParamVO saveParam);

    /**
     * 更新实例
     *
     * @param saveParam 信息
     */
    void update(ScheduleInstanceSaveParamVO saveParam);
}
