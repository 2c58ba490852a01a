/*
 * Registers the disruptor-backed task queue with Spring once cbpl.rosefinch.enabled is true, and
 * each bean here is built only when queue-strategy is disruptor. The bound
 * DisruptorRosefinchProperties feed both the worker pool and the DisruptorQueueService. That
 * service is then handed to the DisruptorQueueProducer. Spring builds the service first because it
 * is a parameter of the producer method.
 */
package com.dortera.cbpl.rosefinch.queue.disruptor.config;

import com.dortera.cbpl.rosefinch.config.RosefinchProperties;
import com.dortera.cbpl.rosefinch.queue.QueueHandlerService;
import com.dortera.cbpl.rosefinch.queue.disruptor.producer.DisruptorQueueProducer;
import com.dortera.cbpl.rosefinch.queue.disruptor.service.DisruptorQueueService;

import org.dromara.dynamictp.core.executor.DtpExecutor;
import org.dromara.dynamictp.core.spring.EnableDynamicTp;
import org.dromara.dynamictp.core.support.ThreadPoolBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The type Disruptor rosefinch auto configuration. With the task center switched on, dynamic-tp puts
 * the pools in its registry (where the queue looks them up by name) and the task center's
 * RosefinchProperties are bound.
 */
@Configuration
@EnableDynamicTp
@EnableConfigurationProperties({DisruptorRosefinchProperties.class, RosefinchProperties.class})
@ConditionalOnProperty(prefix = "cbpl.rosefinch", name = "enabled", havingValue = "true")
public class DisruptorRosefinchAutoConfiguration {
    private static final Logger logger = LoggerFactory.getLogger(DisruptorRosefinchAutoConfiguration.class);


    // The bean name is fixed, while the pool's own name comes from threadPoolName. The two match
    // only while that property keeps its default of "disruptorTp".
    @Bean("disruptorTp")
    @ConditionalOnProperty(prefix = "cbpl.rosefinch", name = "queue-strategy", havingValue = "disruptor")
    public DtpExecutor disruptorTp(final DisruptorRosefinchProperties properties) {
        logger.info("[ROSEFINCH] disruptor properties: {}", properties);
        // eager() makes the pool add threads up to maximumPoolSize before it queues work. The
        // rejection policy is given as a name string that dynamic-tp resolves to a handler.
        return ThreadPoolBuilder.newBuilder().threadPoolName(properties.getThreadPoolName())
                .threadFactory(properties.getThreadPrefix())
                .corePoolSize(properties.getCorePoolSize())
                .maximumPoolSize(properties.getMaximumPoolSize())
                .queueCapacity(properties.getQueueCapacity()).eager().rejectedExecutionHandler(properties.getRejectPolicy())
                .buildDynamic();
    }

    @Bean
    @ConditionalOnProperty(prefix = "cbpl.rosefinch", name = "queue-strategy", havingValue = "disruptor")
    public DisruptorQueueService disruptorQueueService(DisruptorRosefinchProperties properties) {
        return new DisruptorQueueService(properties);
    }

    // The producer is exposed through the QueueHandlerService interface, so callers get the
    // disruptor strategy without naming its class.
    @Bean
    @ConditionalOnProperty(prefix = "cbpl.rosefinch", name = "queue-strategy", havingValue = "disruptor")
    public QueueHandlerService disruptorQueueProducer(DisruptorQueueService disruptorQueueService) {
        logger.info("[ROSEFINCH] Registry DisruptorQueueProducer.");
        return new DisruptorQueueProducer(disruptorQueueService);
    }
}
