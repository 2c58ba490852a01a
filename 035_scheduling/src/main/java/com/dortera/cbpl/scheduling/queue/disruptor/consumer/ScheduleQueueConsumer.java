/*
 * Handles each event taken from a per-task-code ring buffer by fetching the ScheduleExecuteHandler
 * bean from the Spring context and passing it the event's task instance and runnable.
 */
package com.dortera.cbpl.scheduling.queue.disruptor.consumer;

import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.scheduling.queue.disruptor.topic.ScheduleQueue;
import com.dortera.cbpl.scheduling.registrar.execute.ScheduleExecuteHandler;
import com.lmax.disruptor.EventHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;

public class ScheduleQueueConsumer implements EventHandler<ScheduleQueue> {

    private static final Logger logger = LoggerFactory.getLogger(ScheduleQueueConsumer.class);

    @Override
    public void onEvent(ScheduleQueue scheduleQueue, long sequence, boolean endOfBatch) throws Exception {
        try {
            // The bean is looked up on every event; a missing bean is logged with the task code
            // and skips only that event, while any other exception leaves onEvent.
            ScheduleExecuteHandler handler =  SpringUtil.getBean(ScheduleExecuteHandler.class);
            handler.execute(scheduleQueue.getInstance(), scheduleQueue.getRunnable());
        } catch (NoSuchBeanDefinitionException e) {
            LogUtil.error("[CRON][TaskCode] " + scheduleQueue.getTaskCode() + " consumer error.", e);
        }
    }
}
