/*
 * Serializable response base whose Lombok-generated accessors let subclasses carry a trace id.
 */
package com.dortera.cbpl.logging.infinity.domain;

import java.io.Serializable;

import lombok.Data;

/**
 * 接口返回体基类：返回时带上本次请求的链路ID，并记录接口日志（InfinityLogInterceptor）
 */
@Data
public class ResponseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 链路ID
     */
    private String traceId;
}
