/*
 * Holds the tag under which REFLECT-type scheduled tasks are run.
 */
package com.dortera.cbpl.rosefinch.client.constant;

/**
 * 常量
 */
public abstract class ScheduleClientConstant {

    public static final String SCHEDULE_CONSUMER_TAG = "__SCHEDULE";

}
