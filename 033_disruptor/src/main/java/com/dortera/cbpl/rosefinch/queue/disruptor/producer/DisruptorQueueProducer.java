/*
 * Publishes task messages onto the Disruptor ring buffer for the message's task code, which
 * DisruptorQueueService supplies. Each publish copies the header, the payload and the caller's MDC
 * into a preallocated slot; immediate stop is not supported and returns false.
 */
package com.dortera.cbpl.rosefinch.queue.disruptor.producer;

import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.queue.QueueHandlerService;
import com.dortera.cbpl.rosefinch.queue.disruptor.service.DisruptorQueueService;
import com.lmax.disruptor.RingBuffer;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.slf4j.MDC;

@Slf4j
@RequiredArgsConstructor
public class DisruptorQueueProducer implements QueueHandlerService {

    private final DisruptorQueueService disruptorQueueService;

    @Override
    public void publish(TaskMessage taskMessage) {
        RingBuffer<TaskMessage> ringBuffer = disruptorQueueService.getRingBuffer(taskMessage.getTaskCode());
        // Claims the next free slot, and waits while the ring is full.
        long sequence = ringBuffer.next();
        TaskMessage event = ringBuffer.get(sequence);
        event.setHeader(taskMessage.getHeader());
        // Captures the publishing thread's MDC so the logging context travels with the event to
        // the consumer thread.
        event.setParentMdc(MDC.getCopyOfContextMap());
        event.setPayload(taskMessage.getPayload());
        // Only after this call can the consumer see the slot, so every field must be set before
        // it.
        ringBuffer.publish(sequence);

        LogUtil.info(taskMessage.getTaskCode(), null, "[ROSEFINCH][DISRUPTOR] 任务发布完成.", null, null);
    }

    @Override
    public boolean stopImmediately(RosefinchInstanceDetailVO instanceDetail) {
        return false;
    }

}
