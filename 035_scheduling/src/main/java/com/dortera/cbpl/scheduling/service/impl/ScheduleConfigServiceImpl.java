/*
 * Manages scheduled-task configuration records and keeps the scheduler registrar in step with
 * them. Each write persists through the repositories, then builds a ScheduledTask from a class
 * name, method and cron and hands it to the registrar to add, reset or cancel a trigger. The
 * registrar and the instance SPI are optional beans, so each use is guarded and trigger changes
 * quietly do nothing without them, except immediate execution, which fails. Writes run in
 * transactions that roll back on any exception, so a failed lookup after a database update undoes
 * that update.
 */
package com.dortera.cbpl.scheduling.service.impl;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.scheduling.config.SchedulingProperties;
import com.dortera.cbpl.scheduling.convert.ScheduleConfigConvert;
import com.dortera.cbpl.scheduling.domain.ScheduledTask;
import com.dortera.cbpl.scheduling.registrar.DefaultSchedulingRegistrar;
import com.dortera.cbpl.scheduling.repo.ScheduleConfigRepo;
import com.dortera.cbpl.scheduling.repo.ScheduleConfigRepoProc;
import com.dortera.cbpl.scheduling.repo.ScheduleInstanceRepoProc;
import com.dortera.cbpl.scheduling.service.ScheduleConfigService;
import com.dortera.cbpl.scheduling.spi.ScheduleInstanceSpi;
import com.dortera.cbpl.scheduling.vo.param.ScheduleConfigPagingParamVO;
import com.dortera.cbpl.scheduling.vo.param.ScheduleConfigQueryParamVO;
import com.dortera.cbpl.scheduling.vo.param.ScheduleConfigSaveParamVO;
import com.dortera.cbpl.scheduling.vo.param.ScheduleInstanceDeleteParamVO;
import com.dortera.cbpl.scheduling.vo.resp.ScheduleConfigDetailVO;
import com.dortera.cbpl.scheduling.vo.resp.ScheduleConfigPagingVO;
import com.dortera.cbpl.scheduling.vo.resp.ScheduleConfigRespVO;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.cron.CronPatternUtils;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ScheduleConfig 接口实现
 */
@Service
@RequiredArgsConstructor
public class ScheduleConfigServiceImpl implements ScheduleConfigService {
    private final static Logger logger = LoggerFactory.getLogger(ScheduleConfigServiceImpl.class);

    private final ScheduleConfigRepo scheduleConfigRepo;
    private final ScheduleConfigRepoProc scheduleConfigRepoProc;
    private final ScheduleInstanceRepoProc scheduleInstanceRepoProc;
    /**
     * Optional: null when no registrar bean exists, which is why every helper below checks it
     * before calling.
     */
    @Autowired(required = false)
    private DefaultSchedulingRegistrar schedulingRegistrar;
    /**
     * Optional SPI; when present, paging rows are passed through its instanceWrap before being
     * returned.
     */
    @Autowired(required = false)
    private ScheduleInstanceSpi scheduleInstanceService;

    @Override
    public PagingVO<ScheduleConfigPagingVO> scheduleConfigPageBy(ScheduleConfigPagingParamVO query) {
        // Counts first and runs the page query only when something matches, so a zero count
        // returns an empty PagingVO without a second query.
        long count = scheduleConfigRepoProc.scheduleConfigCountBy(query);
        if (count > 0L) {
            List<ScheduleConfigPagingVO> list = scheduleConfigRepoProc.scheduleConfigPageBy(query);
            if (ObjectUtil.isNotNull(scheduleInstanceService)) {
                scheduleInstanceService.instanceWrap(list);
            }
            return new PagingVO<>(count, list);
        }
        return new PagingVO<>();
    }

    @Override
    public List<ScheduledTask> scheduleConfigByParam(ScheduleConfigQueryParamVO query) {
        List<ScheduleConfigRespVO> tasks = scheduleConfigRepoProc.scheduleConfigByParam(query);
        // Each row becomes a ScheduledTask whose trigger is set from the row's class name, method
        // and cron; id, code and name are copied unchanged.
        return tasks.stream().map(row -> ScheduledTask
                .builder()
                .taskId(row.getId())
                .taskCode(row.getTaskCode())
                .taskName(row.getTaskName())
                .build()
                .setTrigger(row.getClassName(), row.getMethod(), row.getCron())).collect(Collectors.toList());
    }

    @Override
    public ScheduleConfigDetailVO scheduleConfigById(Long id) {
        ScheduleConfigRespVO scheduleConfigVO = scheduleConfigRepoProc.findById(id);
        // A missing id becomes an unchecked PhoenixException, which scheduledByTaskId, preview,
        // execute and the status and delete methods all inherit through their lookups.
        if (ObjectUtil.isNull(scheduleConfigVO)) {
            throw PhoenixException.unchecked("Not Found Data");
        }
        return ScheduleConfigConvert.INSTANCE.respToVO(scheduleConfigVO);
    }

    /**
     * Rebuilds the trigger description of a stored task from its detail view, so it throws for
     * unknown ids.
     */
    private ScheduledTask scheduledByTaskId(Long taskId) {
        ScheduleConfigDetailVO schedule = scheduleConfigById(taskId);
        return ScheduledTask
                .builder()
                .taskId(taskId)
                .taskCode(schedule.getTaskCode())
                .taskName(schedule.getTaskName())
                .build()
                .setTrigger(schedule.getClassName(), schedule.getMethod(), schedule.getCron());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long save(ScheduleConfigSaveParamVO saveParam) {
        // The task is built from the submitted values rather than the stored row, so on update the
        // registrar receives the new class, method and cron.
        final ScheduledTask task = ScheduledTask
                .builder()
                .taskId(saveParam.getId())
                .taskCode(saveParam.getTaskCode())
                .taskName(saveParam.getTaskName())
                .build()
                .setTrigger(saveParam.getClassName(), saveParam.getMethod(), saveParam.getCron());
        // The uniqueness check receives the id together with the code; a hit fails through
        // Hutool's Assert, which throws IllegalArgumentException and rolls the transaction back.
        boolean exists = scheduleConfigRepoProc.existsByCode(saveParam.getId(), saveParam.getTaskCode());
        Assert.isFalse(exists, "任务编码已存在");
        if (saveParam.isNew()) {
            var scheduleConfigDO = ScheduleConfigConvert.INSTANCE.saveParamToDO(saveParam);
            scheduleConfigRepo.save(scheduleConfigDO);
            // A trigger is registered only when the saved record carries the active flag value
            // "1".
            if (scheduleConfigDO.getActiveFlag().equals("1")) {
                addTriggerTask(task);
            }
            return scheduleConfigDO.getId();
        } else {
            // Updates load the existing entity and merge the parameters into it, failing with "Not
            // Found Data" when the id is unknown.
            var scheduleConfigDO = scheduleConfigRepo.findById(saveParam.getId());
            if (scheduleConfigDO.isEmpty()) {
                throw PhoenixException.unchecked("Not Found Data");
            }
            var scheduleConfig = scheduleConfigDO.get();
            ScheduleConfigConvert.INSTANCE.saveParamMergeToDO(saveParam, scheduleConfig);
            scheduleConfigRepo.save(scheduleConfig);
            if (scheduleConfig.getActiveFlag().equals("1")) {
                // Active records get their trigger reset so the changed schedule replaces the
                // registered one.
                resetTriggerTask(task);
            }
            return scheduleConfig.getId();
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateStatus(Long id, String status) {
        // The status column is written before the lookup, and an unknown id then throws and rolls
        // this write back. Example: "0" cancels the trigger, "1" resets it, and any other value
        // only changes the column.
        scheduleConfigRepoProc.updateStatus(id, status);
        if (status.equals("0")) {
            cancelTriggerTask(scheduledByTaskId(id));
        } else if (status.equals("1")) {
            resetTriggerTask(scheduledByTaskId(id));
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public long updateDeleteFlag(List<Long> ids) {
        // Triggers are cancelled before the flag update; an unknown id throws inside the stream,
        // so the repository call is never reached.
        ids.stream().map(this::scheduledByTaskId).forEach(this::cancelTriggerTask);
        return scheduleConfigRepoProc.updateDeleteFlag(ids);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(List<Long> ids) {
        // Same order as the flag update: cancel every trigger first, then remove the rows, with an
        // unknown id stopping the call before any row is deleted.
        ids.stream().map(this::scheduledByTaskId).forEach(this::cancelTriggerTask);
        scheduleConfigRepo.deleteAllById(ids);
    }

    @Override
    public Long execute(Long taskId) {
        try {
            // RuntimeExceptions, including the ones raised for an unknown id or a missing
            // registrar, are rewrapped with their message appended; any other exception is logged
            // in formatted form and replaced by a generic error.
            return runImmediately(scheduledByTaskId(taskId));
        } catch (RuntimeException e) {
            throw PhoenixException.unchecked("任务执行失败：" + e.getMessage());
        } catch (Exception e) {
            logger.error("[PHOENIX-SCHEDULE] execute once error: {}", ExceptionUtils.formatException(e));
            throw PhoenixException.unchecked("任务执行异常");
        }
    }

    @Override
    public List<String> preview(Long taskId) {
        ScheduleConfigDetailVO schedule = scheduleConfigById(taskId);
        // Asks CronPatternUtils for 20 entries of the stored cron expression.
        return CronPatternUtils.preview(schedule.getCron(), 20);
    }

    @Override
    public Set<String> taskCodes() {
        if (ObjectUtil.isNotNull(schedulingRegistrar)) {
            // Codes come from the registrar; without one an immutable empty set is returned.
            return schedulingRegistrar.taskCodes();
        }
        return Collections.emptySet();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public long deleteInstance(ScheduleInstanceDeleteParamVO paramVO, String source) {
        // An empty parameter object deletes nothing and returns 0.
        if (!paramVO.isEmpty()) {
            logger.debug("[PHOENIX-SCHEDULE] {} delete instance: {}", source, BeanUtils.toJsonStr(paramVO));
            return scheduleInstanceRepoProc.delete(paramVO);
        }
        return 0L;
    }

    @Override
    public List<String> strategyPreview() {
        // Previews the fixed deletion cron from SchedulingProperties, not a stored task, with 10
        // entries.
        return CronPatternUtils.preview(SchedulingProperties.SCHEDULE_DELETION_CRON, 10);
    }

    /**
     * This and the next two helpers do nothing without a registrar, so saving, toggling and
     * deleting still succeed when scheduling is switched off.
     */
    private void addTriggerTask(ScheduledTask task) {
        if (ObjectUtil.isNotNull(schedulingRegistrar)) {
            schedulingRegistrar.addTriggerTask(task);
        }
    }

    private void resetTriggerTask(ScheduledTask task) {
        if (ObjectUtil.isNotNull(schedulingRegistrar)) {
            schedulingRegistrar.resetTriggerTask(task);
        }
    }

    private void cancelTriggerTask(ScheduledTask task) {
        if (ObjectUtil.isNotNull(schedulingRegistrar)) {
            schedulingRegistrar.cancelTriggerTask(task);
        }
    }

    /**
     * Unlike the helpers above, immediate execution cannot be skipped, so a missing registrar
     * raises a RuntimeException that execute rewraps.
     */
    private Long runImmediately(ScheduledTask task) {
        if (ObjectUtil.isNull(schedulingRegistrar)) {
            throw new RuntimeException("Phoenix-Schedule模块未开启");
        }
        return schedulingRegistrar.runImmediately(task);
    }
}
