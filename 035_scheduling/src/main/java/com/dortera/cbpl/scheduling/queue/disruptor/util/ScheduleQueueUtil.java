/*
 * Keeps one started Disruptor ring buffer per topic string, built lazily on first request with a
 * single ScheduleQueueConsumer and threads from the dynamic thread pool registered as
 * phoenix-schedule-tp.
 */
package com.dortera.cbpl.scheduling.queue.disruptor.util;

import com.dortera.cbpl.scheduling.queue.disruptor.consumer.ScheduleQueueConsumer;
import com.dortera.cbpl.scheduling.queue.disruptor.topic.ScheduleQueue;
import com.dortera.cbpl.scheduling.queue.disruptor.topic.ScheduleQueueFactory;
import com.lmax.disruptor.BlockingWaitStrategy;
import com.lmax.disruptor.EventHandler;
import com.lmax.disruptor.RingBuffer;
import com.lmax.disruptor.dsl.Disruptor;
import com.lmax.disruptor.dsl.ProducerType;

import java.util.HashMap;
import java.util.Map;

import org.dromara.dynamictp.core.DtpRegistry;
import org.dromara.dynamictp.core.executor.DtpExecutor;

public class ScheduleQueueUtil {

    /**
     * Plain HashMap keyed by topic; it is only read and written inside the synchronized
     * getRingBuffer.
     */
    private static final Map<String, RingBuffer<ScheduleQueue>> ringBuffer = new HashMap<>();

    /**
     * Returns an unstarted Disruptor with no handlers; consumers must be attached before start is
     * called.
     */
    public static Disruptor<ScheduleQueue> getDisruptor () {
        //指定事件工厂
        ScheduleQueueFactory factory = new ScheduleQueueFactory();

        //指定ringbuffer大小，必须为2的N次方
        int bufferSize = 1024 * 1024;

        DtpExecutor dtpExecutor = DtpRegistry.getDtpExecutor("phoenix-schedule-tp");

        //构建Disruptor
        Disruptor<ScheduleQueue> disruptor = new Disruptor<ScheduleQueue>(
                factory,
                bufferSize,
                dtpExecutor.getThreadFactory(),
                ProducerType.MULTI,
                new BlockingWaitStrategy()
                );
        return disruptor;
    }

    public static synchronized RingBuffer<ScheduleQueue> getRingBuffer (String topic) {
        // The check and put run under the class lock, so concurrent first calls for one topic
        // create only one Disruptor.
        if (ringBuffer.get(topic) == null) {
            Disruptor<ScheduleQueue> disruptor = getDisruptor();

            //设置消费者
            disruptor.handleEventsWith(new EventHandler[]{new ScheduleQueueConsumer()});

            // 启动disruptor
            disruptor.start();

            ringBuffer.put(topic, disruptor.getRingBuffer());
        }

        return ringBuffer.get(topic);
    }
}
