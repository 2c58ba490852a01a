/*
 * Settings for one log type as bound from configuration: disabled and synchronous by default, with
 * zero retries until set.
 */
package com.dortera.cbpl.logging.common.config;

import com.dortera.cbpl.logging.common.constant.ConsumerPipeline;
import com.dortera.cbpl.logging.common.constant.LogType;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 一类日志的配置：是否开启、消费管道、重试及存储名称
 */
@Data
@NoArgsConstructor
public class LoggingProperty implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 日志类型
     */
    private LogType logType;

    /**
     * 消费管道
     */
    private ConsumerPipeline consumerPipeline;

    /**
     * 是否开启
     */
    private boolean enabled;

    /**
     * 是否异步写入
     */
    private boolean threadPool;

    /**
     * 写入失败时的重试
     */
    private Retry retry = new Retry();

    /**
     * ES 索引名称（按天建索引）
     */
    private String esIndexName;

    /**
     * ES 索引生命周期策略
     */
    private String esPolicyName;

    /**
     * MongoDB 集合名称
     */
    private String mongoStoreName;

    /**
     * Sets only the type; the other fields keep their defaults, such as enabled false and a fresh
     * Retry.
     */
    public LoggingProperty(LogType logType) {
        this.logType = logType;
    }

    /**
     * With retryTimes 2 a write runs at most three times; the default 0 runs it once.
     */
    @Data
    public static class Retry implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * 重试次数：共执行 retryTimes + 1 次
         */
        private int retryTimes;
    }
}
