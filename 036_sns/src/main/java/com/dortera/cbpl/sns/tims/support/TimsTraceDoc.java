/*
 * Collects a trace's business key and messages, with its start and end times. messages is a
 * copy-on-write list, so add can run from several threads.
 */
package com.dortera.cbpl.sns.tims.support;

import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Data;

/**
 * 业务追踪文档: 从 TraceWatch.init 到 commit 之间记下的业务主键和消息
 */
@Data
public class TimsTraceDoc {

    private String traceId;

    private String bizKey;

    private List<String> messages = new CopyOnWriteArrayList<>();

    /**
     * Set when the document is created; endTime stays null until it is set.
     */
    private LocalDateTime startTime = now();

    private LocalDateTime endTime;

    public static LocalDateTime now() {
        return LocalDateTime.now();
    }

    public void add(String message) {
        messages.add(message);
    }
}
