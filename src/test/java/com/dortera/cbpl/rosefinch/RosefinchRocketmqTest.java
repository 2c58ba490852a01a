/*
 * Sends one task through the RocketMQ queue and checks it is consumed and run to completion. The
 * task is registered and its message built with RosefinchTestBase's helpers; the instance id
 * returned by send keys both the instance read through awaitEnd and the run that OkTask records.
 * The marker payload ties the recorded run to this message.
 */
package com.dortera.cbpl.rosefinch;

import cn.hutool.core.util.IdUtil;

import com.dortera.cbpl.rosefinch.client.queue.producer.ProducerProxy;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskInfo;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.queue.QueueHandlerService;
import com.dortera.cbpl.rosefinch.queue.rocketmq.producer.RocketmqQueueProducer;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Import;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * The RocketMQ queue: the program with cbpl.rosefinch.queue-strategy=rocketmq, against the name
 * server and broker of the stub-servers process.
 */
@SpringBootTest(properties = "cbpl.rosefinch.queue-strategy=rocketmq")
@Import(RosefinchTestBase.Tasks.class)
class RosefinchRocketmqTest extends RosefinchTestBase {

    @Autowired
    private ProducerProxy producerProxy;
    @Autowired
    private QueueHandlerService queueHandlerService;
    @Autowired
    private OkTask okTask;

    @Test
    void aTaskSentThroughTheBrokerIsConsumedToComplete() throws Exception {
        // Confirms the queue-strategy property switched the queue handler to the RocketMQ
        // producer.
        assertThat(queueHandlerService).isInstanceOf(RocketmqQueueProducer.class);
        TaskInfo info = register(OK_TASK, 0, 0);
        String marker = IdUtil.fastSimpleUUID();
        Long instanceId = producerProxy.send(message(info, List.of(marker)));

        RosefinchInstanceDetailVO instance = awaitEnd(instanceId);
        assertThat(instance.getInstanceStatus()).isEqualTo("COMPLETE");
        // methodArgs holds the payload list as JSON.
        assertThat(instance.getMethodArgs()).isEqualTo("[\"" + marker + "\"]");
        Run run = okTask.runs.get(instanceId);
        assertThat(run.payload()).isEqualTo(List.of(marker));
        // The thread names rule out the disruptor's threads and the rf-ok-tp pool that
        // DisruptorContext gives this task.
        assertThat(run.thread()).doesNotStartWith("disruptor").doesNotStartWith("rf-ok-tp");
    }
}
