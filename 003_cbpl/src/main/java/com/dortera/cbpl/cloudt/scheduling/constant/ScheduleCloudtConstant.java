/*
 * Redis channel names that the schedule status publisher and the two schedule listeners share.
 */
package com.dortera.cbpl.cloudt.scheduling.constant;

/**
 * 调度计划常量
 *
 */
public abstract class ScheduleCloudtConstant {

    public static final String SCHEDULE_ACTIVE_CHANNEL = "sys_rosefinch_active";
    public static final String SCHEDULE_INACTIVE_CHANNEL = "sys_rosefinch_inactive";
}
