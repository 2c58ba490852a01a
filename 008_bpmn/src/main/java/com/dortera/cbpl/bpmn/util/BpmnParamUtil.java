package com.dortera.cbpl.bpmn.util;

import com.dortera.cbpl.bpmn.constant.BpmnScheduleTag;
import com.dortera.cbpl.bpmn.data.service.TaskClientService;
import com.dortera.cbpl.common.constant.ActiveStatus;
import com.dortera.cbpl.logging.common.constant.DeletionStrategy;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigSaveParamVO;

/**
 * 流程定时任务参数
 */
public class BpmnParamUtil {

    /**
     * The one-argument execute of TaskClientService, which the scheduler calls with the task code.
     */
    private static final String METHOD_EXECUTE_KEY = "execute";

    private BpmnParamUtil() {
    }

    /**
     * A schedule whose firing runs the effective version of the task (TaskClientService.execute).
     */
    public static ScheduleConfigSaveParamVO bpmnParamInit(String taskCode, String taskName, String cron) {
        ScheduleConfigSaveParamVO saveParam = new ScheduleConfigSaveParamVO();
        saveParam.setTaskCode(taskCode);
        saveParam.setTaskName(taskName);
        saveParam.setClassName(TaskClientService.class.getName());
        saveParam.setMethod(METHOD_EXECUTE_KEY);
        saveParam.setMethodArgs(taskCode);
        saveParam.setCron(cron);
        saveParam.setStatus(ActiveStatus.ACTIVE.getCode());
        saveParam.setDeletionStrategy(DeletionStrategy.DELETION_3.getDays());
        saveParam.setTaskTag(BpmnScheduleTag.SCHEDULE_BPMN_TASK_TAG);
        return saveParam;
    }
}
