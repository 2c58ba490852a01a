/*
 * Receives each TaskMessage that RocketMQ delivers on the task topic for the configured consumer
 * group, and passes it on to ConsumerWrapper unchanged. The group name comes from the
 * consumer-group key under the rosefinch client prefix.
 */
package com.dortera.cbpl.rosefinch.queue.consumer;

import com.dortera.cbpl.rosefinch.client.config.RosefinchClientProperties;
import com.dortera.cbpl.rosefinch.client.queue.consumer.ConsumerWrapper;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.rosefinch.constant.RosefinchConstant;

import org.apache.rocketmq.spring.annotation.RocketMQMessageListener;
import org.apache.rocketmq.spring.core.RocketMQListener;

/**
 * rocketmq队列消费类：消费 ROSEFINCH_TOPIC 下所有任务（tag 为任务编码）的消息，交给 ConsumerWrapper 执行
 */
@RocketMQMessageListener(topic = RosefinchConstant.RF_TOPIC_PREFIX,
        consumerGroup = "${" + RosefinchClientProperties.ROSEFINCH_CLIENT_PREFIX + ".consumer-group}")
public class RocketmqQueueConsumer implements RocketMQListener<TaskMessage> {

    private final ConsumerWrapper consumerWrapper;

    public RocketmqQueueConsumer(ConsumerWrapper consumerWrapper) {
        this.consumerWrapper = consumerWrapper;
    }

    @Override
    public void onMessage(TaskMessage message) {
        // Does no work and no error handling of its own; any exception from ConsumerWrapper
        // reaches the RocketMQ listener container.
        consumerWrapper.consumer(message);
    }
}
