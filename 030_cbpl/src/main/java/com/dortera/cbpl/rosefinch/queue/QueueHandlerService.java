/*
 * Queue-side contract. publish receives a message already tied to a saved instance, and
 * stopImmediately acts on an instance's stored detail.
 */
package com.dortera.cbpl.rosefinch.queue;

import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;

public interface QueueHandlerService {

    void publish(TaskMessage message);

    boolean stopImmediately(RosefinchInstanceDetailVO instanceDetail);
}
