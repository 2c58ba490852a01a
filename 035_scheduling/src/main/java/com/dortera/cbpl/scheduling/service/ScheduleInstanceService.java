/*
 * Declares read and write access to scheduled-task execution instances. Reads come as paged
 * results, a filtered list and a by-id detail view, while writes share one save parameter object
 * for both save and update, and only save returns a value, a Long.
 */
package com.dortera.cbpl.scheduling.service;

import com.dortera.cbpl.scheduling.vo.param.ScheduleInstancePagingParamVO;
import com.dortera.cbpl.scheduling.vo.param.ScheduleInstanceQueryParamVO;
import com.dortera.cbpl.scheduling.vo.param.ScheduleInstanceSaveParamVO;
import com.dortera.cbpl.scheduling.vo.resp.ScheduleInstanceDetailVO;
import com.dortera.cbpl.scheduling.vo.resp.ScheduleInstancePagingVO;
import com.dortera.cbpl.scheduling.vo.resp.ScheduleInstanceRespVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

/**
 * ScheduleInstance 服务层
 */
public interface ScheduleInstanceService {

    PagingVO<ScheduleInstancePagingVO> scheduleInstancePageBy(ScheduleInstancePagingParamVO query);

    List<ScheduleInstanceRespVO> scheduleInstanceByParam(ScheduleInstanceQueryParamVO query);

    ScheduleInstanceDetailVO scheduleInstanceById(Long id);

    Long save(ScheduleInstanceSaveParamVO scheduleInstance);

    void update(ScheduleInstanceSaveParamVO scheduleInstance);

}
