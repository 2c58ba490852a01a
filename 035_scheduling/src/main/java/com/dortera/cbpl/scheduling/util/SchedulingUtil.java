package com.dortera.cbpl.scheduling.util;

import com.dortera.cbpl.rosefinch.util.RosefinchUtil;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleConfigDetailVO;
import com.dortera.cbpl.scheduling.registrar.domain.ScheduledTask;
import com.dortera.cbpl.tool.core.util.StringUtils;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import java.time.LocalDateTime;

/**
 * 定时任务工具
 */
public class SchedulingUtil {

    /**
     * The task of a stored schedule, as the registrar schedules it.
     */
    public static ScheduledTask builder(ScheduleConfigDetailVO schedule) {
        return ScheduledTask.builder()
                .rosefinchId(schedule.getRosefinchId())
                .taskName(schedule.getTaskName())
                .taskCode(schedule.getTaskCode())
                .className(schedule.getClassName())
                .methodName(schedule.getMethod())
                .methodArgs(schedule.getMethodArgs())
                .cron(schedule.getCron())
                .build();
    }

    /**
     * The task code of a task class: its @UnicomTag value, else its simple name.
     */
    public static String getTaskCode(Class<?> clazz) {
        UnicomTag tag = clazz.getAnnotation(UnicomTag.class);
        return tag != null ? tag.value() : clazz.getSimpleName();
    }

    /**
     * Now, the given number of days back (a deletion strategy: keep that many days).
     */
    public static LocalDateTime minusDays(String days) {
        return LocalDateTime.now().minusDays(Long.parseLong(days));
    }

    /**
     * Tenants are not isolated (the task center's setting).
     */
    public static boolean noTenant() {
        return RosefinchUtil.noTenant();
    }

    /**
     * The key of a task code: the bare code without tenants, else the tenant's key of it.
     */
    public static String taskFutureKey(String taskCode) {
        if (noTenant()) {
            return taskCode;
        }
        return StringUtils.tenantKey(taskCode);
    }
}
