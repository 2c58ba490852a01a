/*
 * Serves schedule-instance reads and writes. Queries, paging, lookup by id and direct updates go
 * through the query helper, while save loads and persists entities through the repository and uses
 * the converter singleton to map between parameter, entity and response objects. Paging counts
 * rows before it fetches any, and save runs in a transaction of its own.
 */
package com.dortera.cbpl.scheduling.data.service.impl;

import com.dortera.cbpl.scheduling.data.convert.ScheduleInstanceConvert;
import com.dortera.cbpl.scheduling.data.entity.ScheduleInstanceDO;
import com.dortera.cbpl.scheduling.data.repo.ScheduleInstanceRepo;
import com.dortera.cbpl.scheduling.data.repo.ScheduleInstanceRepoProc;
import com.dortera.cbpl.scheduling.data.service.ScheduleInstanceService;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstancePagingParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceQueryParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceSaveParamVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstanceDetailVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstancePagingVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstanceRespVO;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;
import java.util.Optional;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>Title: ScheduleInstanceServiceImpl</p>
 * <p>Description: 任务调度实例 - 核心服务</p>
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class ScheduleInstanceServiceImpl implements ScheduleInstanceService {

    /**
     * Entity repository, used only by save to load an existing row by id and to persist new or
     * merged entities.
     */
    private final ScheduleInstanceRepo scheduleInstanceRepo;

    /**
     * Query helper behind counting, paging, parameter queries, lookup by id and the direct update.
     */
    private final ScheduleInstanceRepoProc scheduleInstanceRepoProc;

    /**
     * 分页查询实例信息
     *
     * @param query 查询条件
     * @return 实例信息
     */
    @Override
    public PagingVO<ScheduleInstancePagingVO> scheduleInstancePageBy(ScheduleInstancePagingParamVO query) {
        // Counting first means an empty match skips the page query and returns a PagingVO built
        // with its no-argument constructor.
        long count = scheduleInstanceRepoProc.scheduleInstanceCountBy(query);
        if (count > 0) {
            List<ScheduleInstancePagingVO> list = scheduleInstanceRepoProc.scheduleInstancePageBy(query);
            // Pairs the total match count with only the current page's rows, so the count can
            // exceed the list size, for example 57 against 10.
            return new PagingVO<>(count, list);
        }
        return new PagingVO<>();
    }

    /**
     * 根据条件查询实例信息
     *
     * @param query 查询条件
     * @return 实例信息
     */
    @Override
    public List<ScheduleInstanceRespVO> scheduleInstanceByParam(ScheduleInstanceQueryParamVO query) {
        return scheduleInstanceRepoProc.scheduleInstanceByParam(query);
    }

    /**
     * 详情查看
     *
     * @param id 信息id
     * @return 调度实例
     */
    @Override
    public ScheduleInstanceDetailVO scheduleInstanceById(Long id) {
        // The detail view comes from converting the helper's response object, not from loading the
        // entity.
        ScheduleInstanceRespVO respVO = scheduleInstanceRepoProc.findById(id);
        return ScheduleInstanceConvert.INSTANCE.respToVO(respVO);
    }

    /**
     * 保存实例
     *
     * @param saveParam 保存对象
     * @return 信息ID
     */
    @Override
    @Transactional(rollbackFor = Exception.class, propagation = Propagation.REQUIRES_NEW)
    public Long save(ScheduleInstanceSaveParamVO saveParam) {
        // REQUIRES_NEW makes each save commit or roll back apart from any caller transaction, and
        // rollbackFor covers checked exceptions too. A new parameter is converted and inserted as
        // a fresh entity.
        if (saveParam.isNew()) {
            ScheduleInstanceDO scheduleInstanceDO = ScheduleInstanceConvert.INSTANCE.saveParamToDO(saveParam);
            scheduleInstanceRepo.save(scheduleInstanceDO);
            // Reads the id from the same object that was handed to save.
            return scheduleInstanceDO.getId();
        }
        Optional<ScheduleInstanceDO> scheduleInstanceDO = scheduleInstanceRepo.findById(saveParam.getId());
        // An id with no stored row fails with an unchecked exception instead of being inserted,
        // which rolls back this save's transaction.
        if (scheduleInstanceDO.isEmpty()) {
            throw PhoenixException.unchecked("Not Found Data");
        }
        ScheduleInstanceDO scheduleInstance = scheduleInstanceDO.get();
        // Copies the parameter onto the loaded entity in place, and that same entity is what gets
        // saved.
        ScheduleInstanceConvert.INSTANCE.saveParamMergeToDO(saveParam, scheduleInstance);
        scheduleInstanceRepo.save(scheduleInstance);
        return scheduleInstance.getId();
    }

    /**
     * 更新实例
     *
     * @param saveParam 信息
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(ScheduleInstanceSaveParamVO saveParam) {
        // Unlike save, this skips load-and-merge, writes through the query helper and joins any
        // caller transaction under the default propagation.
        scheduleInstanceRepoProc.update(saveParam);
    }
}
