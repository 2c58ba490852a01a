package com.dortera.cbpl.rosefinch.queue.disruptor.config;

import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.lmax.disruptor.EventFactory;

/**
 * The type Disruptor queue factory.
 */
public class DisruptorQueueFactory implements EventFactory<TaskMessage> {
    /**
     * Universal factory interface that must be implemented to enable Disruptor to pre-populate the RingBuffer with Event objects.
     * This interface should be implemented by the factory used to prepare the ringbuffer for use with the Disruptor.
     *
     * @return TaskMessage
     */
    @Override
    public TaskMessage newInstance() {
        // Disruptor calls this once per ring slot at startup and reuses those objects, so each
        // call must return a fresh instance.
        return new TaskMessage();
    }
}
