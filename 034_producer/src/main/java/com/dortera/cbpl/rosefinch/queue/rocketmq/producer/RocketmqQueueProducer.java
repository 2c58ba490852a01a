/*
 * Publishes task messages to RocketMQ without waiting for the send to finish. The caller's MDC
 * context is copied into the payload, the payload is wrapped as a Spring message, and the message
 * is sent to a destination derived from the task code. The outcome is only logged from the send
 * callback. Stopping an instance is not handled here.
 */
package com.dortera.cbpl.rosefinch.queue.rocketmq.producer;

import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.queue.QueueHandlerService;
import com.dortera.cbpl.rosefinch.util.RosefinchUtil;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.rocketmq.client.producer.SendCallback;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.slf4j.MDC;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.MessageBuilder;

/**
 * rocketmq队列生产类
 */
@Slf4j
@RequiredArgsConstructor
public class RocketmqQueueProducer implements QueueHandlerService {

    /**
     * Supplied through the Lombok-generated constructor.
     */
    private final RocketMQTemplate rocketmqTemplate;

    /**
     * 发送消息：{@link TaskMessage}
     */
    @Override
    public void publish(TaskMessage payload) {
        String taskCode = payload.getTaskCode();

        // Copied into the payload before the message is built, so the snapshot travels as part of
        // the message body.
        payload.setParentMdc(MDC.getCopyOfContextMap());
        Message<TaskMessage> msg = MessageBuilder.withPayload(payload).build();
        // 使用：异步等待broker服务器完成消息的发送
        rocketmqTemplate.asyncSend(RosefinchUtil.topicTags(taskCode), msg, new SendCallback() {

            @Override
            public void onSuccess(SendResult sendResult) {
                // Runs after the broker replies, usually after publish has already returned.
                LogUtil.info(taskCode, null, "[ROSEFINCH][ROCKETMQ] 任务(" + taskCode + ") 发布完成", null, null);
            }

            @Override
            public void onException(Throwable throwable) {
                // Failures are only logged; publish never tells its caller the send failed.
                LogUtil.error(taskCode, null, "[ROSEFINCH][ROCKETMQ] 任务(" + taskCode + ") 发布异常：", null, throwable, null);
            }
        });
    }

    @Override
    public boolean stopImmediately(RosefinchInstanceDetailVO instance) {
        // Always reports false and does nothing with the instance.
        return false;
    }
}
