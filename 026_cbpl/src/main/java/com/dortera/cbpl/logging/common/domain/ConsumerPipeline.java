/*
 * Lists the message consumption pipelines, pairing each constant with a readable label that Lombok
 * exposes as getName.
 */
package com.dortera.cbpl.logging.common.domain;

import lombok.Getter;

/**
 * 消息消费管道
 *
 */
@Getter
public enum ConsumerPipeline {


    CONSOLE("本地控制台"),
    MYSQL("MySQL数据库"),
    ORACLE("Oracle数据库"),
    MONGO("MongoDB"),
    ES("Elasticsearch"),
    ROCKET_MQ("RocketMQ"),
    DISRUPTOR("内存队列"),
    STREAM("SpringCloud Stream"),
    CLOUDT("云梯架构解决方案")
    ;

    private final String name;

    ConsumerPipeline(String name) {
        this.name = name;
    }

    /**
     * Returns the constant's own name, so ES gives "ES" while getName gives "Elasticsearch".
     */
    public String getCode() { return name(); }
}
