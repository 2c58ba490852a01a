/*
 * Manages schedule configurations. Each configuration row is stored together with a linked
 * rosefinch configuration, and that record's id is kept in rosefinchId. Status changes are also
 * pushed to an optional DefaultSchedulingRegistrar. Reads go through ScheduleConfigRepoProc, which
 * returns detail VOs that SchedulingUtil.builder turns into ScheduledTask objects. Writes go
 * through ScheduleConfigRepo. Every registrar call passes through a helper that checks for null.
 * Without a registrar, the data operations still run, taskCodes returns an empty set,
 * stopImmediately reports true, and only execute fails.
 */
package com.dortera.cbpl.scheduling.data.service.impl;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.common.constant.ActiveStatus;
import com.dortera.cbpl.rosefinch.data.service.RosefinchConfigService;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchConfigSaveParamVO;
import com.dortera.cbpl.scheduling.data.convert.ScheduleConfigConvert;
import com.dortera.cbpl.scheduling.data.entity.ScheduleConfigDO;
import com.dortera.cbpl.scheduling.data.repo.ScheduleConfigRepo;
import com.dortera.cbpl.scheduling.data.repo.ScheduleConfigRepoProc;
import com.dortera.cbpl.scheduling.data.repo.ScheduleInstanceRepoProc;
import com.dortera.cbpl.scheduling.data.service.ScheduleConfigService;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigPagingParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigQueryParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigSaveParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceDeleteParamVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleConfigDetailVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleConfigPagingVO;
import com.dortera.cbpl.scheduling.registrar.DefaultSchedulingRegistrar;
import com.dortera.cbpl.scheduling.registrar.domain.ScheduledTask;
import com.dortera.cbpl.scheduling.util.SchedulingUtil;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.cron.CronPatternUtils;
import com.dortera.cbpl.tool.db.PagingVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ScheduleConfigServiceImpl implements ScheduleConfigService {

    private static final Logger logger = LoggerFactory.getLogger(ScheduleConfigServiceImpl.class);

    private final ScheduleConfigRepo scheduleConfigRepo;
    private final ScheduleConfigRepoProc scheduleConfigRepoProc;
    private final ScheduleInstanceRepoProc scheduleInstanceRepoProc;
    /**
     * Injected by field with required=false, unlike the constructor-injected dependencies, so this
     * stays null when no registrar bean exists.
     */
    @Autowired(required = false)
    private DefaultSchedulingRegistrar schedulingRegistrar;
    private final RosefinchConfigService rosefinchConfigService;

    /**
     * 分页查询定时任务列表
     *
     * @param query 查询参数
     * @return 定时任务分页对象
     */
    @Override
    public PagingVO<ScheduleConfigPagingVO> scheduleConfigPageBy(ScheduleConfigPagingParamVO query) {
        // The total count is queried first, and the page query runs only when at least one row
        // matches; zero yields an empty PagingVO.
        long count = scheduleConfigRepoProc.scheduleConfigCountBy(query);
        if (count > 0L) {
            List<ScheduleConfigPagingVO> list = scheduleConfigRepoProc.scheduleConfigPageBy(query);
            return new PagingVO<>(count, list);
        }

        return new PagingVO<>();
    }

    /**
     * 条件查询定时任务列表
     *
     * @param query 查询参数
     * @return 定时任务列表
     */
    @Override
    public List<ScheduledTask> scheduleConfigByParam(ScheduleConfigQueryParamVO query) {
        List<ScheduleConfigDetailVO> tasks = scheduleConfigRepoProc.scheduleConfigByParam(query);
        return tasks.stream().map(SchedulingUtil::builder).collect(Collectors.toList());
    }

    /**
     * 根据Id查询定时任务详情
     *
     * @param id 定时任务Id
     * @return 定时任务详情
     */
    @Override
    public ScheduleConfigDetailVO scheduleConfigById(Long id) {
        // A missing id throws here, so active, inactive, preview and scheduledByTaskId all fail
        // the same way for an unknown id.
        ScheduleConfigDetailVO schedule = scheduleConfigRepoProc.findById(id);
        if (ObjectUtil.isNull(schedule)) {
            throw PhoenixException.unchecked("Not Found Data");
        }

        return schedule;
    }

    /**
     * 保存定时任务配置
     *
     * @param saveParam 定时任务参数
     * @return 返回定时任务id
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long save(ScheduleConfigSaveParamVO saveParam) {
        // The task is built from the request before anything is persisted; its rosefinchId is
        // filled in later, once the rosefinch save returns it.
        ScheduledTask task = ScheduledTask.builder().taskCode(saveParam.getTaskCode()).taskName(saveParam.getTaskName()).className(saveParam.getClassName())
                .methodName(saveParam.getMethod()).methodArgs(saveParam.getMethodArgs()).cron(saveParam.getCron()).build();

        // 判断任务是否存在
        boolean exists = scheduleConfigRepoProc.existsByCode(saveParam.getId(), saveParam.getTaskCode());
        // Hutool's Assert.isFalse throws IllegalArgumentException with this message when the code
        // is taken; rollbackFor = Exception.class makes that roll back the transaction.
        Assert.isFalse(exists, "任务编码(" + saveParam.getTaskCode() + ")已存在");

        RosefinchConfigSaveParamVO rosefinchParam = ScheduleConfigConvert.INSTANCE.saveParamToRosefinch(saveParam);
        if (saveParam.isNew()) {
            // The rosefinch configuration is saved first so its generated id can be stored on the
            // new schedule row.
            Long rosefinchId = rosefinchConfigService.save(rosefinchParam);

            ScheduleConfigDO scheduleConfigDO = ScheduleConfigConvert.INSTANCE.saveParamToDO(saveParam);
            scheduleConfigDO.setRosefinchId(rosefinchId);
            this.scheduleConfigRepo.save(scheduleConfigDO);

            // The status comes from the converted rosefinch parameter; a new task is registered
            // only when it is ACTIVE, and an inactive one is stored without a trigger.
            if (rosefinchParam.getStatus().equals(ActiveStatus.ACTIVE.getCode())) {
                task.setRosefinchId(rosefinchId);
                addTriggerTask(task);
            }

            return scheduleConfigDO.getId();
        } else {
            Optional<ScheduleConfigDO> scheduleConfigDO = this.scheduleConfigRepo.findById(saveParam.getId());
            if (scheduleConfigDO.isEmpty()) {
                throw PhoenixException.unchecked("Not Found Data");
            }

            ScheduleConfigDO scheduleConfig = scheduleConfigDO.get();
            // Setting the id from the stored row makes the rosefinch save update the linked record
            // instead of creating another.
            rosefinchParam.setId(scheduleConfig.getRosefinchId());
            Long rosefinchId = rosefinchConfigService.save(rosefinchParam);

            // Request fields are merged into the loaded entity, so its id and inherited audit
            // fields come from the stored row.
            ScheduleConfigConvert.INSTANCE.saveParamMergeToDO(saveParam, scheduleConfig);
            scheduleConfig.setRosefinchId(rosefinchId);
            this.scheduleConfigRepo.save(scheduleConfig);

            // On update the trigger is reset when the task is active and cancelled otherwise, so
            // the registrar matches the saved status in both cases.
            if (rosefinchParam.getStatus().equals(ActiveStatus.ACTIVE.getCode())) {
                task.setRosefinchId(rosefinchId);
                resetTriggerTask(task);
            } else {
                task.setRosefinchId(rosefinchId);
                cancelTriggerTask(task);
            }

            return scheduleConfig.getId();
        }
    }

    /**
     * 开启任务
     *
     * @param id 定时任务Id
     */
    @Override
    public void active(Long id) {
        ScheduleConfigDetailVO schedule = scheduleConfigById(id);
        // The rosefinch status changes first; the task is then rebuilt by a second lookup of the
        // same id and its trigger reset.
        rosefinchConfigService.active(schedule.getRosefinchId());
        resetTriggerTask(scheduledByTaskId(id));
    }

    /**
     * 关闭任务
     *
     * @param id 定时任务Id
     */
    @Override
    public void inactive(Long id) {
        ScheduleConfigDetailVO schedule = scheduleConfigById(id);
        rosefinchConfigService.inactive(schedule.getRosefinchId());
        cancelTriggerTask(scheduledByTaskId(id));
    }

    /**
     * 删除调度配置任务
     *
     * @param ids id列表
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(List<Long> ids) {
        List<Long> rosefinchIds = new ArrayList<>();
        // The map step runs for its side effect: each id is looked up, its rosefinch id collected,
        // and the task cancelled. An unknown id throws there and rolls back the deletes.
        ids.stream().map(id -> {
            ScheduledTask scheduledTask = scheduledByTaskId(id);
            rosefinchIds.add(scheduledTask.getRosefinchId());
            return scheduledTask;
        }).forEach(this::cancelTriggerTask);

        // The linked rosefinch records are removed before the schedule rows themselves.
        rosefinchConfigService.delete(rosefinchIds);

        // 删除数据
        scheduleConfigRepo.deleteAllById(ids);
    }

    /**
     * 立即执行一次任务
     *
     * @param taskId 任务id
     */
    @Override
    public void execute(Long taskId) {
        // A RuntimeException, such as Not Found Data or the missing-registrar error, is rethrown
        // with its message; any other exception is logged with its stack and replaced by a generic
        // message.
        try {
            runImmediately(scheduledByTaskId(taskId));
        } catch (RuntimeException re) {
            throw PhoenixException.unchecked("任务执行失败：" + re.getMessage());
        } catch (Exception e) {
            logger.error("[SCHEDULE] execute once error: {}", ExceptionUtils.formatException(e));
            throw PhoenixException.unchecked("任务执行异常");
        }

    }

    /**
     * 时间预览
     *
     * @param taskId 任务id
     */
    @Override
    public List<String> preview(Long taskId) {
        ScheduleConfigDetailVO schedule = scheduleConfigById(taskId);
        // Lists the next 20 trigger times computed from the stored cron expression.
        return CronPatternUtils.preview(schedule.getCron(), 20);
    }

    /**
     * 查询任务编码列表
     *
     * @return 任务编码列表
     */
    @Override
    public Set<String> taskCodes() {
        if (ObjectUtil.isNotNull(schedulingRegistrar)) {
            return schedulingRegistrar.taskCodes();
        }

        return Collections.emptySet();
    }

    /**
     * 立即停止定时任务
     *
     * @param taskCode 任务编码
     * @return 任务停止结果
     */
    @Override
    public boolean stopImmediately(String taskCode) {
        // The public variant always asks the registrar to interrupt a run already in progress.
        return stopImmediately(taskCode, true);
    }

    /**
     * 删除任务实例：条件全空时不删除
     *
     * @param param  删除条件
     * @param source 删除来源
     * @return 删除的实例数
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public long deleteInstance(ScheduleInstanceDeleteParamVO param, String source) {
        // The source argument appears only in the debug log; it does not affect which instances
        // are deleted.
        if (!param.isEmpty()) {
            logger.debug("[SCHEDULE] {} delete instance: {}", source, param);
            return scheduleInstanceRepoProc.delete(param);
        }
        return 0L;
    }

    /**
     * Shared lookup for active, inactive, delete and execute; it throws for an unknown id before
     * any registrar call happens.
     */
    private ScheduledTask scheduledByTaskId(Long taskId) {
        ScheduleConfigDetailVO schedule = scheduleConfigById(taskId);
        return SchedulingUtil.builder(schedule);
    }

    /**
     * Like resetTriggerTask and cancelTriggerTask, this becomes a silent no-op when no registrar
     * is present.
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

    private void runImmediately(ScheduledTask task) {
        // Unlike the other registrar helpers, running on demand cannot be skipped, so a missing
        // registrar is an error here.
        if (ObjectUtil.isNull(schedulingRegistrar)) {
            throw new RuntimeException("Phoenix-Schedule模块未开启");
        }

        schedulingRegistrar.runImmediately(task);
    }

    /**
     * 强行停止任务
     *
     * @param taskCode              任务编码
     * @param mayInterruptIfRunning 是否中断正在运行的任务
     * @return 是否执行成功
     */
    private boolean stopImmediately(String taskCode, boolean mayInterruptIfRunning) {
        if (ObjectUtil.isNotNull(schedulingRegistrar)) {
            return schedulingRegistrar.stopImmediately(taskCode, mayInterruptIfRunning);
        }

        // With no registrar there is nothing to stop, and success is reported.
        return true;
    }

    /**
     * Only the four required dependencies come through the constructor; the registrar is left to
     * optional field injection.
     */
    public ScheduleConfigServiceImpl(final ScheduleConfigRepo scheduleConfigRepo,
                                     final ScheduleConfigRepoProc scheduleConfigRepoProc,
                                     final ScheduleInstanceRepoProc scheduleInstanceRepoProc,
                                     final RosefinchConfigService rosefinchConfigService) {
        this.scheduleConfigRepo = scheduleConfigRepo;
        this.scheduleConfigRepoProc = scheduleConfigRepoProc;
        this.scheduleInstanceRepoProc = scheduleInstanceRepoProc;
        this.rosefinchConfigService = rosefinchConfigService;
    }

}
