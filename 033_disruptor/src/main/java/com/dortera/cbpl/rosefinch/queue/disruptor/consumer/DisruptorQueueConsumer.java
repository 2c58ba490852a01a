/*
 * Handles events taken from a Disruptor ring buffer by passing each task message to the
 * ConsumerWrapper bean, which is looked up from Spring on every event.
 */
package com.dortera.cbpl.rosefinch.queue.disruptor.consumer;

import com.dortera.cbpl.rosefinch.client.queue.consumer.ConsumerWrapper;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;
import com.lmax.disruptor.EventHandler;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class DisruptorQueueConsumer implements EventHandler<TaskMessage> {

    @Override
    public void onEvent(TaskMessage task, long sequence, boolean endOfBatch) throws Exception {
        // Any exception from the bean lookup or from consumption is logged and swallowed, so it
        // never reaches the Disruptor's event processing.
        try {
            ConsumerWrapper consumerWrapper = SpringUtils.getBean(ConsumerWrapper.class);
            consumerWrapper.consumer(task);
        } catch (Exception e) {
            log.error("[ROSEFINCH] 代码异常：", e);
        }
    }

}
