package com.dortera.cbpl.scheduling.queue.producer;

import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceSaveParamVO;

/**
 * <p>Title: ScheduleQueueProducer</p>
 * <p>Description: 任务队列生产者</p>
 */
public interface ScheduleQueueProducer {


    /**
     * 发送消息（生产端）
     *
     * @param saveParam 实例
     * @param task      任务
     */
    void send(ScheduleInstanceSaveParamVO saveParam, Runnable task);
}
