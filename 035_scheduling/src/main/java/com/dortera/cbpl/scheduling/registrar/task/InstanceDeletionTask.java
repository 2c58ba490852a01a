/*
 * Runs a recurring job that clears old finished schedule instances. Registration follows the
 * global scheduling switch and the deletion cron, both read from properties. Each run loads every
 * schedule config and, unless a task's strategy equals the no-deletion value, asks the config
 * service to delete that task's instances in three end states that are older than the task's
 * retention days.
 */
package com.dortera.cbpl.scheduling.registrar.task;

import com.dortera.cbpl.logging.common.constant.DeletionStrategy;
import com.dortera.cbpl.rosefinch.common.constant.InstanceStatus;
import com.dortera.cbpl.scheduling.config.SchedulingProperties;
import com.dortera.cbpl.scheduling.data.repo.ScheduleConfigRepoProc;
import com.dortera.cbpl.scheduling.data.service.ScheduleConfigService;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigQueryParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigSaveParamVO;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceDeleteParamVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleConfigDetailVO;
import com.dortera.cbpl.scheduling.spi.SchedulingDeletionSpi;
import com.dortera.cbpl.scheduling.spi.SchedulingRegistrarSpi;
import com.dortera.cbpl.scheduling.util.SchedulingParamUtil;
import com.dortera.cbpl.scheduling.util.SchedulingUtil;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

/**
 * <p>Title: InstanceDeletionTask</p>
 * <p>Description: 实例的删除</p>
 */
@Slf4j
@UnicomTag("__InstanceDeletionTask")
@RequiredArgsConstructor
public class InstanceDeletionTask implements SchedulingRegistrarSpi, SchedulingDeletionSpi {

    /**
     * Performs the actual instance deletion for each task.
     */
    private final ScheduleConfigService scheduleConfigService;

    /**
     * Supplies the schedule configs whose deletion strategies drive each run.
     */
    private final ScheduleConfigRepoProc scheduleConfigRepoProc;

    /**
     * 是否自动注册
     */
    @Override
    public boolean autoRegister() {
        // Auto-registration is switched on or off by the global scheduling flag.
        return SchedulingProperties.SCHEDULE_ENABLED;
    }

    /**
     * 任务自动注册
     *
     * @return 注册信息
     */
    @Override
    public ScheduleConfigSaveParamVO registerTask() {
        // Builds the registration parameters from this class, a display title and the deletion
        // cron.
        return SchedulingParamUtil.deletionParamInit(getClass(),
                "任务调度实例-定时删除",
                SchedulingProperties.SCHEDULE_DELETION_CRON);
    }

    /**
     * 实例的删除
     */
    @SuppressWarnings("AlibabaUndefineMagicConstant")
    @Override
    public void deletion() {
        // The query object is left empty, so it sets no filter fields.
        List<ScheduleConfigDetailVO> tasks = scheduleConfigRepoProc.scheduleConfigByParam(new ScheduleConfigQueryParamVO());
        for (ScheduleConfigDetailVO task : tasks) {
            // The deletion strategy holds a day count. Tasks matching the NO_DELETION value are
            // skipped with a warning; a blank strategy reads as NO_DELETION.
            if (DeletionStrategy.NO_DELETION.getDays().equals(task.getDeletionStrategy())) {
                log.warn("[PHOENIX-SCHEDULE] {} deletion strategy: {}", task.getTaskCode(), task.getDeletionStrategy());
                continue;
            }
            ScheduleInstanceDeleteParamVO deleteParam = new ScheduleInstanceDeleteParamVO();
            deleteParam.setTaskCode(task.getTaskCode());
            // Only instances in the complete, interrupt or stop states match, so instances in any
            // other state are left alone.
            deleteParam.setInstanceStatus(List.of(InstanceStatus.COMPLETE.getCode(), InstanceStatus.INTERRUPT.getCode(),
                    InstanceStatus.STOP.getCode()));
            // SchedulingUtil.minusDays turns the strategy's day count into the cutoff time, so a
            // strategy of 30 targets instances dated 30 days back.
            deleteParam.setBeforeTime(SchedulingUtil.minusDays(task.getDeletionStrategy()));
            // Tags the deletion as AUTO. There is no try/catch here, so an exception for one task
            // ends the loop before the tasks that follow.
            scheduleConfigService.deleteInstance(deleteParam, "AUTO");
        }
    }
}
