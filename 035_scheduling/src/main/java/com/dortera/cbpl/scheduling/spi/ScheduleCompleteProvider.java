/*
 * Callback pair for a scheduled job instance: start takes the instance, and whenComplete takes it
 * together with a Throwable.
 */
package com.dortera.cbpl.scheduling.spi;

import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstanceRespVO;

/**
 * @description 作业完成后
 */

public interface ScheduleCompleteProvider {

    void start(ScheduleInstanceRespVO instance);

    void whenComplete(ScheduleInstanceRespVO instance, Throwable throwable);
}
