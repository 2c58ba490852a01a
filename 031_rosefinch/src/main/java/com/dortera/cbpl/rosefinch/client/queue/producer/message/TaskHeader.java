/*
 * Carries the metadata sent with each task message (message id, parent MDC, tenant, task info and
 * instance data), which TaskMessage reads and writes through delegating accessors.
 */
package com.dortera.cbpl.rosefinch.client.queue.producer.message;

import com.dortera.cbpl.rosefinch.client.queue.producer.dto.InstanceDTO;
import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/** 消息头
 */
@Data
public class TaskHeader implements Serializable {

    private static final long serialVersionUID = 2874882184390167066L;

    /**
     * 消息ID
     */
    private String messageId;

    /**
     * 父 MDC
     */
    private Map<String, String> parentMdc;

    /**
     * 租户
     */
    private String tenantCode;

    /**
     * 任务信息
     */
    private TaskInfo taskInfo;

    /**
     * 实例信息
     */
    private InstanceDTO instanceDTO;

}
