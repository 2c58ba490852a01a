package com.dortera.cbpl.rosefinch.client.queue.producer;

import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.unicom.annotation.Unicom;

import static com.dortera.cbpl.rosefinch.client.constant.RosefinchClientDomain.ROSEFINCH;
import static com.dortera.cbpl.rosefinch.client.constant.RosefinchClientDomain.URI_PREFIX;

/**
 * Remote interface in the rosefinch domain, served under /rpc/rosefinch/queue.
 */
@Unicom(domain = ROSEFINCH, path = ProducerProxy.URI)
public interface ProducerProxy {

    String URI = URI_PREFIX + "/queue";

    /** 发送消息(手动执行)
     * @param payload TaskMessage
     * @return 实例ID
     */
    default Long send(TaskMessage payload) {
        // Uses "手动执行" as the instance name for manual runs.
        return send(payload, "手动执行");
    }

    /**
     * 发送消息
     * @param payload TaskMessage
     * @param instanceName  实例名称
     * @return 实例ID
     */
    Long send(TaskMessage payload, String instanceName);

    /**
     * 停止任务
     * @param topic 任务执行标识
     * @param instanceId 任务实例ID
     * @return 停止结果
     */
    boolean stop(String topic, long instanceId);
}
