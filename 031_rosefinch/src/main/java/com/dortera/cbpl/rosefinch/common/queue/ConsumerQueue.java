/*
 * Single-method entry point for running one task message, with calls routed through the
 * SpecifyAdapter named on the annotation.
 */
package com.dortera.cbpl.rosefinch.common.queue;

import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.unicom.adapter.SpecifyAdapter;
import com.dortera.cbpl.unicom.annotation.Unicom;

/**
 * 任务消息都应该是存储在不同存储介质的队列中。
 * 默认情况下使用指定适配器SpecifyAdapter, 真实调用作为真正的执行处理;
 *
 */
@Unicom(adapter = SpecifyAdapter.class)
public interface ConsumerQueue {

    /**
     * Receives one TaskMessage per call and returns no result.
     */
    void run(TaskMessage consumerMono);

}
