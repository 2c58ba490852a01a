/*
 * Serves task configs. Filtered lists come from RosefinchConfigRepoProc, lookups by id or code
 * from RosefinchConfigRepo, and the results are mapped to VOs by RosefinchConfigConvert. Saving
 * checks that the task code is unique before it inserts a config or merges into one. Status
 * changes are handed to RosefinchStatusService, while running, auto-running and stopping tasks all
 * go out as ProducerProxy calls.
 */
package com.dortera.cbpl.rosefinch.data.service.impl;

import com.dortera.cbpl.rosefinch.client.queue.producer.ProducerProxy;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.rosefinch.data.convert.RosefinchConfigConvert;
import com.dortera.cbpl.rosefinch.data.entity.RosefinchConfigDO;
import com.dortera.cbpl.rosefinch.data.repo.RosefinchConfigRepo;
import com.dortera.cbpl.rosefinch.data.repo.RosefinchConfigRepoProc;
import com.dortera.cbpl.rosefinch.data.service.RosefinchConfigService;
import com.dortera.cbpl.rosefinch.data.service.RosefinchStatusService;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigPagingParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigQueryParamVO;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchConfigDetailVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchConfigPagingVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.util.RosefinchUtil;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.db.PagingVO;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 任务配置：表 sys_rosefinch_config 上的维护，以及通过 ProducerProxy 执行和终止任务
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class RosefinchConfigServiceImpl implements RosefinchConfigService {

    private final RosefinchConfigRepo rosefinchConfigRepo;
    private final RosefinchConfigRepoProc rosefinchConfigRepoProc;
    private final RosefinchStatusService rosefinchStatusService;
    private final ProducerProxy producerProxy;

    @Override
    public PagingVO<RosefinchConfigPagingVO> rosefinchConfigPageBy(RosefinchConfigPagingParamVO param) {
        // The count runs first; when it is zero, the page query is skipped and an empty PagingVO
        // is returned.
        long total = rosefinchConfigRepoProc.rosefinchConfigCountBy(param);
        if (total == 0) {
            return new PagingVO<>();
        }
        // The page uses the same filters as the count, so total describes the rows this page is
        // cut from.
        List<RosefinchConfigDO> configs = rosefinchConfigRepoProc.rosefinchConfigPageBy(param);
        return new PagingVO<>(total, RosefinchConfigConvert.INSTANCE.doToPageVO(configs));
    }

    @Override
    public List<RosefinchConfigDetailVO> rosefinchConfigByParam(RosefinchConfigQueryParamVO param) {
        return rosefinchConfigRepoProc.rosefinchConfigByParam(param).stream()
                .map(RosefinchConfigConvert.INSTANCE::doToVO).collect(Collectors.toList());
    }

    /**
     * Null when no config has this id.
     */
    @Override
    public RosefinchConfigDetailVO rosefinchConfigById(Long id) {
        return rosefinchConfigRepo.findById(id).map(RosefinchConfigConvert.INSTANCE::doToVO).orElse(null);
    }

    /**
     * Null when no config has this task code.
     */
    @Override
    public RosefinchConfigDetailVO rosefinchConfigByCode(String code) {
        return rosefinchConfigRepo.findByTaskCode(code).map(RosefinchConfigConvert.INSTANCE::doToVO).orElse(null);
    }

    /**
     * Without an id a new config is saved, with an id that config is changed; returns the id. A
     * task code is held by one config only.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long save(RosefinchConfigSaveParamVO saveParam) {
        // A config found with the same code is a conflict unless it is the one being changed. For
        // example, id 5 saving code "A" held by id 5 passes, but if id 7 holds it the call throws.
        // A new config (null id) conflicts with any holder, since equals(null) is false.
        Optional<RosefinchConfigDO> sameCode = rosefinchConfigRepo.findByTaskCode(saveParam.getTaskCode());
        if (sameCode.isPresent() && !sameCode.get().getId().equals(saveParam.getId())) {
            throw PhoenixException.unchecked("[ROSEFINCH] 任务编码已存在：" + saveParam.getTaskCode());
        }
        if (saveParam.getId() == null) {
            return rosefinchConfigRepo.save(RosefinchConfigConvert.INSTANCE.saveParamToDO(saveParam)).getId();
        }
        // An id that matches no config throws instead of falling through to an insert.
        RosefinchConfigDO config = rosefinchConfigRepo.findById(saveParam.getId())
                .orElseThrow(() -> PhoenixException.unchecked("[ROSEFINCH] 任务配置不存在：" + saveParam.getId()));
        // The param is copied onto the loaded entity rather than into a new one, and that entity
        // is what gets saved.
        RosefinchConfigConvert.INSTANCE.saveParamMergeToDO(saveParam, config);
        return rosefinchConfigRepo.save(config).getId();
    }

    @Override
    public void active(Long id) {
        rosefinchStatusService.active(id);
    }

    @Override
    public void inactive(Long id) {
        rosefinchStatusService.inactive(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(List<Long> ids) {
        // Everything runs in one transaction with rollback on any exception, so a failure on one
        // id undoes the whole batch.
        rosefinchConfigRepo.deleteAllById(ids);
    }

    /**
     * Runs the task of this code once, with body as the message payload.
     */
    @Override
    public void execute(String taskCode, Object body) {
        // An unknown code throws before any message is sent. The config is turned into the task
        // request that the message carries next to body.
        RosefinchConfigDO config = rosefinchConfigRepo.findByTaskCode(taskCode)
                .orElseThrow(() -> PhoenixException.unchecked("[ROSEFINCH] 任务配置不存在：" + taskCode));
        producerProxy.send(TaskMessage.withPayload(RosefinchConfigConvert.INSTANCE.doToRequest(config), body));
    }

    @Override
    public void execute(TaskMessage message) {
        producerProxy.send(message);
    }

    /**
     * Each run sends a new message with the task and payload of the given one, as an automatic
     * run, under the message's tenant unless tenants are not isolated.
     */
    @Override
    public Runnable runAuto(TaskMessage message) {
        // The lambda captures message, so each run rebuilds a fresh TaskMessage from that
        // message's task info and payload and sends it with the run label 自动执行.
        Runnable executor = () -> producerProxy.send(
                TaskMessage.withPayload(message.getHeader().getTaskInfo(), message.getPayload()), "自动执行");
        // RosefinchUtil.noTenant is checked once, when the Runnable is built, not on every run.
        if (RosefinchUtil.noTenant()) {
            return executor;
        }
        // The tenant code is read from message at run time, and the run happens inside
        // byTenantDirectly.
        return () -> TenantSpiUtil.byTenantDirectly(executor, message.getTenantCode());
    }

    /**
     * Broadcasts the stop; the node running the instance stops it. False when the broadcast fails.
     */
    @Override
    public boolean stopImmediately(RosefinchInstanceDetailVO instance) {
        // Any exception from the broadcast is logged and becomes false, so callers never see it
        // thrown.
        try {
            return producerProxy.stop(instance.getTaskCode(), instance.getId());
        } catch (Exception e) {
            log.error("[ROSEFINCH] 终止任务异常：", e);
            return false;
        }
    }
}
