/*
 * Holds two string constants; being abstract, the class cannot be instantiated directly.
 */
package com.dortera.cbpl.scheduling.constant;

public abstract class ScheduleThreadConstant {

  public static final String TP_SCHEDULE_PREFIX = "phoenix-schedule-tp";

  public static final String TP_SCHEDULE_POOL_NAME = "phoenixScheduleTp";
}
