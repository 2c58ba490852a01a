/*
 * One log entry as handed in for writing: type, business key, message, an arbitrary parameter
 * object and an error message.
 */
package com.dortera.cbpl.logging.common.domain;

import java.io.Serializable;

import lombok.Data;

/**
 * 一条待写入的日志
 */
@Data
public class LogRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 日志类型，见 TrackType
     */
    private String trackType;

    private String bizKey;

    private String message;

    private Object param;

    private String errorMessage;

    /**
     * 为空时取当前线程的链路ID
     */
    private String traceId;
}
