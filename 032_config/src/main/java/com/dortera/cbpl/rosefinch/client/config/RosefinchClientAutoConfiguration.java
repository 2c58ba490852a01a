/*
 * Registers the client's Spring beans: one ConsumerWrapper, bound client properties, and a
 * RocketMQ queue consumer that receives that same wrapper. The whole class is gated by the client
 * enabled flag, and the consumer is also gated by the queue strategy.
 */
package com.dortera.cbpl.rosefinch.client.config;

import com.dortera.cbpl.rosefinch.client.queue.consumer.ConsumerWrapper;
import com.dortera.cbpl.rosefinch.queue.consumer.RocketmqQueueConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import static com.dortera.cbpl.rosefinch.client.config.RosefinchClientProperties.ROSEFINCH_CLIENT_PREFIX;

@Configuration
@EnableConfigurationProperties({RosefinchClientProperties.class})
@ConditionalOnProperty(prefix = ROSEFINCH_CLIENT_PREFIX, name = "enabled", havingValue = "true", matchIfMissing = true)
public class RosefinchClientAutoConfiguration {
    private static final Logger logger = LoggerFactory.getLogger(RosefinchClientAutoConfiguration.class);

    // Created whenever this configuration loads, whatever the queue strategy is.
    @Bean
    public ConsumerWrapper consumerWrapper() {
        return new ConsumerWrapper();
    }

    // Spring injects the consumerWrapper bean defined above, so this consumer shares that single
    // wrapper instance. It listens to RocketMQ, so it exists only with the rocketmq queue strategy.
    @Bean
    @ConditionalOnProperty(prefix = "cbpl.rosefinch", name = "queue-strategy", havingValue = "rocketmq")
    public RocketmqQueueConsumer rosefinchQueueConsumer(ConsumerWrapper consumerWrapper) {
        return new RocketmqQueueConsumer(consumerWrapper);
    }
}
