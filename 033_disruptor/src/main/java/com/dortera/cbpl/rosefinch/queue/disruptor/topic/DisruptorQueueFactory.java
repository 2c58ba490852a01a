/*
 * Creates the empty topic objects that the Disruptor preallocates to fill its ring buffer slots.
 */
package com.dortera.cbpl.rosefinch.queue.disruptor.topic;

import com.lmax.disruptor.EventFactory;

public class DisruptorQueueFactory implements EventFactory<DisruptorQueueTopic> {


    @Override
    public DisruptorQueueTopic newInstance() {
        return new DisruptorQueueTopic();
    }
}
