package com.dortera.cbpl.scheduling.spi;

/**
 * 调度方法入口
 *
 */
public interface SchedulingDeletionSpi {
    /**
     * 定时删除
     */
    void deletion();
}
