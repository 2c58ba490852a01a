/*
 * Unified log document handed to the consumer pipelines. It carries request details, with
 * multi-valued headers and parameters, and event details such as message, parameter and error;
 * createTime is a formatted string kept beside a numeric timestamp.
 */
package com.dortera.cbpl.logging.common.domain;

import java.io.Serializable;

import lombok.Data;

import org.springframework.util.MultiValueMap;

/**
 * 统一日志记录内容：交给消费管道持久化
 */
@Data
public class TrackDoc implements Serializable {

    private static final long serialVersionUID = 1L;

    private String traceId;

    private String requestUrl;

    private String requestMethod;

    private MultiValueMap<String, String> requestHeader;

    private MultiValueMap<String, String> requestParams;

    private String requestBody;

    private String responseData;

    private String trackType;

    private String bizKey;

    /**
     * 创建时间：yyyy-MM-dd HH:mm:ss
     */
    private String createTime;

    private String addressIp;

    private String eventMessage;

    private Object eventParam;

    private String errorMessage;

    private Long timestamp;
}
