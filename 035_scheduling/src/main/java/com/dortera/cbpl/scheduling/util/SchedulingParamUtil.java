/*
 * Builds the saved-configuration parameters for a scheduled deletion task of a given class, with
 * the task's code and class name taken from that class.
 */
package com.dortera.cbpl.scheduling.util;

import com.dortera.cbpl.common.constant.ActiveStatus;
import com.dortera.cbpl.logging.common.constant.DeletionStrategy;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleConfigSaveParamVO;

/**
 * 参数初始化
 *
 */
public class SchedulingParamUtil {
    private static final String METHOD_DELETION_KEY = "deletion";

    public static ScheduleConfigSaveParamVO deletionParamInit(Class<?> clazz, String taskName, String cron) {
        ScheduleConfigSaveParamVO saveParam = new ScheduleConfigSaveParamVO();
        saveParam.setTaskCode(SchedulingUtil.getTaskCode(clazz));
        saveParam.setTaskName(taskName);
        saveParam.setClassName(clazz.getName());
        // The stored method name matches the deletion method declared by SchedulingDeletionSpi.
        saveParam.setMethod(METHOD_DELETION_KEY);
        saveParam.setCron(cron);
        // New tasks start active and use the day count of the DELETION_3 deletion strategy.
        saveParam.setStatus(ActiveStatus.ACTIVE.getCode());
        saveParam.setDeletionStrategy(DeletionStrategy.DELETION_3.getDays());
        saveParam.setTaskTag("ST_DELETION");
        return saveParam;
    }
}
