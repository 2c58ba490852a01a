/*
 * Declares a single boolean check that reports whether initialization has completed.
 */
package com.dortera.cbpl.scheduling.spi;

public interface ScheduleInitializeSpi {

    /**
     * 初始化是否完成
     *
     * @return boolean
     */
    boolean initializeCompleted();
}
