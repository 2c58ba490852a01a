/*
 * Publishes a schedule instance by handing it straight to the ScheduleExecuteHandler bean, so the
 * task runs inside send on the calling thread.
 */
package com.dortera.cbpl.scheduling.queue.producer;

import cn.hutool.extra.spring.SpringUtil;

import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceSaveParamVO;
import com.dortera.cbpl.scheduling.registrar.execute.ScheduleExecuteHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;

/**
 * 默认生产者：同步执行任务
 */
public class DefaultQueueProducer implements ScheduleQueueProducer {

    private static final Logger logger = LoggerFactory.getLogger(DefaultQueueProducer.class);

    public DefaultQueueProducer() {
    }

    @Override
    public void send(ScheduleInstanceSaveParamVO instance, Runnable runnable) {
        try {
            LogUtil.info("[CRON][Default] 任务发布：");
            // The handler is looked up from Spring on every send; if no handler bean exists the
            // run is only logged with its task code, while other exceptions from execute reach the
            // caller.
            ScheduleExecuteHandler handler = SpringUtil.getBean(ScheduleExecuteHandler.class);
            handler.execute(instance, runnable);
        } catch (NoSuchBeanDefinitionException e) {
            LogUtil.error("[CRON][Default][TaskCode] " + instance.getTaskCode()
                + " 处理任务异常：", e);
        }
    }

}
