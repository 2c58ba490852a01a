/*
 * Creates the empty ScheduleQueue objects the Disruptor preallocates to fill every ring buffer
 * slot.
 */
package com.dortera.cbpl.scheduling.queue.disruptor.topic;

import com.lmax.disruptor.EventFactory;

/**
 * ScheduleQueue 事件工厂
 */
public class ScheduleQueueFactory implements EventFactory<ScheduleQueue> {

    @Override
    public ScheduleQueue newInstance() {
        return new ScheduleQueue();
    }
}
