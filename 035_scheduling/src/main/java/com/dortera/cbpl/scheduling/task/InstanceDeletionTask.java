/*
 * Registers a recurring job that purges old schedule instances. autoRegister lets the job be
 * registered only when the global scheduling switch is on. registerTask builds a task whose
 * trigger calls deletion by name on the configured deletion cron. deletion walks every schedule
 * config returned by the repository query and skips those with no deletion strategy. For each
 * remaining config, it deletes instances in complete, interrupt or stop status that fall before a
 * cutoff derived from that config's strategy.
 */
package com.dortera.cbpl.scheduling.task;

import com.dortera.cbpl.scheduling.config.SchedulingProperties;
import com.dortera.cbpl.scheduling.domain.InstanceStatus;
import com.dortera.cbpl.scheduling.domain.ScheduledTask;
import com.dortera.cbpl.scheduling.repo.ScheduleConfigRepoProc;
import com.dortera.cbpl.scheduling.service.ScheduleConfigService;
import com.dortera.cbpl.scheduling.spi.SchedulingRegistrarSpi;
import com.dortera.cbpl.scheduling.util.SchedulingUtil;
import com.dortera.cbpl.scheduling.vo.param.ScheduleConfigQueryParamVO;
import com.dortera.cbpl.scheduling.vo.param.ScheduleInstanceDeleteParamVO;
import com.dortera.cbpl.scheduling.vo.resp.ScheduleConfigRespVO;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import java.util.List;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 实例删除任务
 */
@Component
@UnicomTag("__InstanceDeletionTask")
@RequiredArgsConstructor
public class InstanceDeletionTask implements SchedulingRegistrarSpi {

    private static final Logger logger = LoggerFactory.getLogger(InstanceDeletionTask.class);

    private final ScheduleConfigService scheduleConfigService;

    private final ScheduleConfigRepoProc scheduleConfigRepoProc;

    @Override
    public boolean autoRegister() {
        return SchedulingProperties.SCHEDULE_ENABLED;
    }

    @Override
    public ScheduledTask registerTask() {
        // The trigger finds the method by the string "deletion", so renaming deletion() without
        // changing this string leaves the trigger pointing at a method that no longer exists.
        return SchedulingUtil.registerTask(this.getClass(), "任务调度实例-定时删除").build()
            .setTrigger(this.getClass().getName(), "deletion", SchedulingProperties.SCHEDULE_DELETION_CRON);
    }

    public void deletion() {
        List<ScheduleConfigRespVO> tasks = scheduleConfigRepoProc.scheduleConfigByParam(new ScheduleConfigQueryParamVO());
        for (ScheduleConfigRespVO task : tasks) {
            // 无删除策略跳过
            if (task.noDeletion()) {
                logger.warn("[PHOENIX-SCHEDULE] {} deletion strategy: {}", task.getTaskCode(), task.getDeletionStrategyName());
                continue;
            }
            ScheduleInstanceDeleteParamVO deleteParam = new ScheduleInstanceDeleteParamVO();
            deleteParam.setMasId(task.getId());
            // Only these three statuses are deleted, so instances in any other status are kept
            // however old they are.
            deleteParam.setInstanceStatus(List.of(InstanceStatus.COMPLETE.getCode(), InstanceStatus.INTERRUPT.getCode(), InstanceStatus.STOP.getCode()));
            // The cutoff comes from this config's own strategy, so each config can keep instances
            // for a different period.
            deleteParam.setBeforeTime(SchedulingUtil.minusDays(task.getDeletionStrategy()));
            scheduleConfigService.deleteInstance(deleteParam, "AUTO");
        }
    }
}
