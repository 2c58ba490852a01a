package com.dortera.cbpl.logging.common.pipeline.mongo.domain;

import java.io.Serializable;

import lombok.Data;

import org.springframework.util.MultiValueMap;

/**
 * MongoDB 中存储的统一日志记录
 */
@Data
public class MongoTrackDoc implements Serializable {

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

    private String createTime;

    private String addressIp;

    private String eventMessage;

    private Object eventParam;

    private String errorMessage;

    private Long timestamp;
}
