/*
 * Carries the record of one task run: its config link, task name and code, run type, status,
 * start, execute and end times, error text, two trace ids, argument, record counts, file path and
 * extra fields. It is Serializable so it can travel inside a task message.
 */
package com.dortera.cbpl.rosefinch.client.queue.producer.dto;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * 任务实例：随消息一起传给消费方，消费方按它回写实例的状态和时间
 */
@Data
public class InstanceDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 任务配置ID
     */
    private Long masId;

    private String taskName;

    private String taskCode;

    /**
     * 执行方式：手动执行/自动执行
     */
    private String runType;

    private String instanceStatus;

    private LocalDateTime startTime;

    private LocalDateTime executeTime;

    private LocalDateTime endTime;

    private String errorMessage;

    private String globalTraceId;

    private String traceId;

    private String methodArgs;

    /**
     * These three counts are the ones RosefinchType describes for BATCH tasks.
     */
    private Integer totalCount;

    private Integer successCount;

    private Integer failCount;

    private String filePath;

    private String remark;

    private String customFields;
}
