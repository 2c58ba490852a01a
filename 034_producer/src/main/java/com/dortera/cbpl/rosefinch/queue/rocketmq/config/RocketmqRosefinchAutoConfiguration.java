/*
 * Supplies the QueueHandlerService as a RocketmqQueueProducer that wraps the RocketMQTemplate
 * bean. This happens only when cbpl.rosefinch.enabled is true and the queue strategy is rocketmq.
 */
package com.dortera.cbpl.rosefinch.queue.rocketmq.config;

import com.dortera.cbpl.rosefinch.queue.QueueHandlerService;
import com.dortera.cbpl.rosefinch.queue.rocketmq.producer.RocketmqQueueProducer;

import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The RocketMQ queue: with cbpl.rosefinch.queue-strategy=rocketmq, tasks are published to the
 * broker through RocketmqQueueProducer (the RocketMQTemplate of rocketmq.name-server).
 */
@Configuration
@ConditionalOnProperty(prefix = "cbpl.rosefinch", name = "enabled", havingValue = "true")
public class RocketmqRosefinchAutoConfiguration {
    private static final Logger logger = LoggerFactory.getLogger(RocketmqRosefinchAutoConfiguration.class);

    /**
     * Both conditions must hold: the class needs enabled=true and this method needs
     * queue-strategy=rocketmq. Any other strategy value gives no bean from here, and a missing
     * RocketMQTemplate bean fails startup.
     */
    @Bean
    @ConditionalOnProperty(prefix = "cbpl.rosefinch", name = "queue-strategy", havingValue = "rocketmq")
    public QueueHandlerService rocketmqQueueProducer(RocketMQTemplate rocketMQTemplate) {
        // Logs once when the RocketMQ producer is chosen, which shows in the log which queue
        // strategy took effect.
        logger.info("[ROSEFINCH] Registry RocketmqQueueProducer.");
        return new RocketmqQueueProducer(rocketMQTemplate);
    }
}
