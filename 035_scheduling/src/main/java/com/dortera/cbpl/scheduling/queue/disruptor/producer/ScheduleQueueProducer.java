/*
 * Publishes a task instance and its runnable to the ring buffer for the instance's task code,
 * which creates that buffer and its consumer on first use.
 */
package com.dortera.cbpl.scheduling.queue.disruptor.producer;

import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceSaveParamVO;
import com.dortera.cbpl.scheduling.queue.disruptor.topic.ScheduleQueue;
import com.dortera.cbpl.scheduling.queue.disruptor.util.ScheduleQueueUtil;

import org.springframework.stereotype.Component;

@Component
public class ScheduleQueueProducer {

    public void send(final ScheduleInstanceSaveParamVO instance, final Runnable runnable) {
        long sequence = ScheduleQueueUtil.getRingBuffer(instance.getTaskCode()).next();

        try {
            // 获取可用位置进行数据填充
            ScheduleQueue scheduleQueue = ScheduleQueueUtil.getRingBuffer(instance.getTaskCode()).get(sequence);

            scheduleQueue.setInstance(instance);
            scheduleQueue.setRunnable(runnable);
        } finally {
            // Publishing in finally releases the claimed sequence even if filling the slot fails,
            // since an unpublished slot would stop the consumer from moving past it.
            ScheduleQueueUtil.getRingBuffer(instance.getTaskCode()).publish(sequence);
        }
    }
}
