/*
 * Runs a scheduled cleanup of process instances. When BPMN is enabled, it registers a cron trigger
 * that calls deletion. deletion loads the effective task definitions and, for each one not
 * exempted, deletes its finished instances older than a cutoff taken from that definition's
 * deletion strategy.
 */
package com.dortera.cbpl.bpmn.task;

import com.dortera.cbpl.bpmn.config.BpmnProperties;
import com.dortera.cbpl.bpmn.data.service.TaskDefineService;
import com.dortera.cbpl.bpmn.data.service.TaskInstanceService;
import com.dortera.cbpl.bpmn.data.vo.param.TaskDefineQueryParamVO;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceDeleteParamVO;
import com.dortera.cbpl.bpmn.data.vo.resp.TaskDefineRespVO;
import com.dortera.cbpl.bpmn.domain.VersionStatus;
import com.dortera.cbpl.scheduling.domain.InstanceStatus;
import com.dortera.cbpl.scheduling.domain.ScheduledTask;
import com.dortera.cbpl.scheduling.spi.SchedulingRegistrarSpi;
import com.dortera.cbpl.scheduling.util.SchedulingUtil;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

/**
 * 流程实例删除任务
 */
@Slf4j
@UnicomTag("__BpmnInstanceDeletionTask")
@RequiredArgsConstructor
public class BpmnInstanceDeletionTask implements SchedulingRegistrarSpi {

    private final TaskDefineService defineService;
    private final TaskInstanceService instanceService;

    @Override
    public boolean autoRegister() {
        // The task is registered only while the BPMN enabled flag is true.
        return BpmnProperties.BPMN_ENABLED;
    }

    @Override
    public ScheduledTask registerTask() {
        // The trigger names this class and the method "deletion" as strings, so renaming that
        // method breaks the binding.
        return SchedulingUtil.registerTask(this.getClass(), "流程编排实例-定时删除")
                .build().setTrigger(
                        this.getClass().getName(),
                        "deletion",
                        BpmnProperties.BPMN_DELETION_CRON
                );
    }

    public void deletion() {
        TaskDefineQueryParamVO query = new TaskDefineQueryParamVO();
        // Only definitions in the effective version status are cleaned up.
        query.setVersionStatus(VersionStatus.EFFECTIVE.getCode());
        List<TaskDefineRespVO> tasks = defineService.taskDefineByParam(query);
        for (TaskDefineRespVO task : tasks) {
            // Definitions for which noDeletion() is true are only logged at warn level; none of
            // their instances are touched.
            if (task.noDeletion()) {
                log.warn("[PHOENIX-BPMN] {} deletion strategy: {}", task.getTaskCode(), task.getDeletionStrategyName());
            } else {
                TaskInstanceDeleteParamVO deleteParam = new TaskInstanceDeleteParamVO();
                deleteParam.setTaskCode(task.getTaskCode());
                // Only instances in COMPLETE, INTERRUPT or STOP status are eligible, so instances
                // in any other status are kept.
                deleteParam.setInstanceStatus(List.of(
                        InstanceStatus.COMPLETE.getCode(),
                        InstanceStatus.INTERRUPT.getCode(),
                        InstanceStatus.STOP.getCode()
                ));
                // The definition's deletion strategy value goes to SchedulingUtil.minusDays to
                // build the cutoff time.
                deleteParam.setBeforeTime(SchedulingUtil.minusDays(task.getDeletionStrategy()));
                // Each definition gets its own delete call, scoped by its task code.
                instanceService.deleteInstance(deleteParam, "AUTO");
            }
        }
    }
}
