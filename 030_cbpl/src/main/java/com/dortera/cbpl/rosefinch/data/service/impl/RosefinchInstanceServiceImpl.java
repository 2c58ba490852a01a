/*
 * Serves task instance rows. Reads and writes mostly go through RosefinchInstanceRepoProc, and
 * RosefinchInstanceRepo is used only to insert. Paged reads count first and skip the page query
 * when nothing matches. Every write runs in a transaction that rolls back on any exception. The
 * two delete methods pass back the trace ids that the repository reports for the removed rows.
 */
package com.dortera.cbpl.rosefinch.data.service.impl;

import com.dortera.cbpl.rosefinch.data.convert.RosefinchInstanceConvert;
import com.dortera.cbpl.rosefinch.data.entity.RosefinchInstanceDO;
import com.dortera.cbpl.rosefinch.data.repo.RosefinchInstanceRepo;
import com.dortera.cbpl.rosefinch.data.repo.RosefinchInstanceRepoProc;
import com.dortera.cbpl.rosefinch.data.service.RosefinchInstanceService;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceDeleteParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstancePagingParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceQueryParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstancePagingVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceRespVO;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 任务实例：表 sys_rosefinch_instance 上的查询、保存、更新和删除
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class RosefinchInstanceServiceImpl implements RosefinchInstanceService {

    private final RosefinchInstanceRepo rosefinchInstanceRepo;
    private final RosefinchInstanceRepoProc rosefinchInstanceRepoProc;

    @Override
    public PagingVO<RosefinchInstancePagingVO> rosefinchInstancePageBy(RosefinchInstancePagingParamVO param) {
        // When the total is zero, an empty PagingVO is returned without running the page query.
        long total = rosefinchInstanceRepoProc.rosefinchInstanceCountBy(param);
        if (total == 0) {
            return new PagingVO<>();
        }
        // Page rows from the repository are returned as they come, with no conversion step.
        return new PagingVO<>(total, rosefinchInstanceRepoProc.rosefinchInstancePageBy(param));
    }

    @Override
    public List<RosefinchInstanceRespVO> queryRosefinchInstance(RosefinchInstanceQueryParamVO param) {
        return rosefinchInstanceRepoProc.queryRosefinchInstance(param);
    }

    /**
     * Null when no instance has this id (or it is soft-deleted).
     */
    @Override
    public RosefinchInstanceDetailVO rosefinchInstanceById(Long id) {
        return RosefinchInstanceConvert.INSTANCE.respToVO(rosefinchInstanceRepoProc.findById(id));
    }

    /**
     * Writes only the values the param carries (see RosefinchInstanceRepoProc.update).
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(RosefinchInstanceSaveParamVO param) {
        rosefinchInstanceRepoProc.update(param);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long save(RosefinchInstanceSaveParamVO param) {
        // The param becomes a new entity; the id is read back from what save returns, because that
        // is where a generated id shows up.
        RosefinchInstanceDO instance = RosefinchInstanceConvert.INSTANCE.saveParamToDO(param);
        return rosefinchInstanceRepo.save(instance).getId();
    }

    /**
     * Deletes the instances of one task in the given statuses started before the given time.
     * Returns how many distinct trace ids (runs) went with them.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public long deleteInstance(RosefinchInstanceDeleteParamVO param, String microserviceName) {
        // Only the trace id list comes back from the repository, so both the log line and the
        // result give its size, not a count of deleted rows.
        List<String> traceIds = rosefinchInstanceRepoProc.delete(param);
        log.info("[ROSEFINCH] {} deleted instances of {}: {} trace ids", microserviceName, param.getTaskCode(), traceIds.size());
        return traceIds.size();
    }

    /**
     * Deletes the given instances; returns their trace ids.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<String> delete(List<Long> ids) {
        // The trace ids come straight from the repository, which also decides what unknown ids do.
        return rosefinchInstanceRepoProc.deleteByIds(ids);
    }
}
