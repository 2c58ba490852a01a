/*
 * Switches a stored configuration record between active and inactive status, then notifies the
 * listeners that accept it. Each call first loads the record by id, so an unknown id fails before
 * any status is written. The new status code is then written through the repo proc, and the loaded
 * detail view goes to every listener whose supports check passes. Both operations run in a
 * transaction rolled back on any exception, so a listener that throws also undoes the status
 * write.
 */
package com.dortera.cbpl.rosefinch.data.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.dortera.cbpl.common.constant.ActiveStatus;
import com.dortera.cbpl.rosefinch.data.convert.RosefinchConfigConvert;
import com.dortera.cbpl.rosefinch.data.entity.RosefinchConfigDO;
import com.dortera.cbpl.rosefinch.data.repo.RosefinchConfigRepo;
import com.dortera.cbpl.rosefinch.data.repo.RosefinchConfigRepoProc;
import com.dortera.cbpl.rosefinch.data.service.RosefinchStatusService;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchConfigDetailVO;
import com.dortera.cbpl.rosefinch.spi.RosefinchStatusListener;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * RosefinchConfig Service Impl
 */
@Service
public class RosefinchStatusServiceImpl implements RosefinchStatusService {

    private static final Logger logger = LoggerFactory.getLogger(RosefinchStatusServiceImpl.class);

    private final RosefinchConfigRepo rosefinchConfigRepo;

    private final RosefinchConfigRepoProc rosefinchConfigRepoProc;

    /**
     * Listeners notified after each status change; may be empty or null, which the guards in
     * active and inactive allow for.
     */
    private final List<RosefinchStatusListener> rosefinchStatusListeners;

    /**
     * Throws a RuntimeException when no row has this id; otherwise maps the entity to its detail
     * view.
     */
    private RosefinchConfigDetailVO rosefinchConfigById(Long id) {
        Optional<RosefinchConfigDO> rosefinchConfigDO = rosefinchConfigRepo.findById(id);
        if (rosefinchConfigDO.isEmpty()) {
            throw new RuntimeException("Not Found Data");
        }
        return RosefinchConfigConvert.INSTANCE.doToVO(rosefinchConfigDO.get());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void active(Long id) {
        RosefinchConfigDetailVO rosefinchCfg = this.rosefinchConfigById(id);
        // The view passed to listeners was loaded before this write and is not re-read afterwards.
        rosefinchConfigRepoProc.updateStatus(id, ActiveStatus.ACTIVE.getCode());
        // CollUtil.isNotEmpty is false for both null and empty lists, so with no listeners only
        // the status write happens.
        if (CollUtil.isNotEmpty(rosefinchStatusListeners)) {
            rosefinchStatusListeners.stream().filter(listener -> listener.supports(rosefinchCfg)).forEach(listener -> listener.active(rosefinchCfg));
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void inactive(Long id) {
        RosefinchConfigDetailVO rosefinchCfg = this.rosefinchConfigById(id);
        rosefinchConfigRepoProc.updateStatus(id, ActiveStatus.INACTIVE.getCode());
        if (CollUtil.isNotEmpty(rosefinchStatusListeners)) {
            rosefinchStatusListeners.stream().filter(listener -> listener.supports(rosefinchCfg)).forEach(listener -> listener.inactive(rosefinchCfg));
        }
    }

    public RosefinchStatusServiceImpl(
            final RosefinchConfigRepo rosefinchConfigRepo,
            final RosefinchConfigRepoProc rosefinchConfigRepoProc,
            final List<RosefinchStatusListener> rosefinchStatusListeners) {
        this.rosefinchConfigRepo = rosefinchConfigRepo;
        this.rosefinchConfigRepoProc = rosefinchConfigRepoProc;
        this.rosefinchStatusListeners = rosefinchStatusListeners;
    }
}
