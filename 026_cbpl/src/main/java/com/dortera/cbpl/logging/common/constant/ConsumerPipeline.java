/*
 * Lists the destinations a tracked log entry can be sent to, each constant carrying a display
 * label beside its code.
 */
package com.dortera.cbpl.logging.common.constant;

public enum ConsumerPipeline {
    /**
     * console
     */
    CONSOLE("本地控制台"),
    /**
     * mysql
     */
    MYSQL("MySQL数据库"),
    /**
     * oracle
     */
    ORACLE("Oracle数据库"),
    /**
     * mongodb
     */
    MONGO("MongoDB"),
    /**
     * ES
     */
    ES("Elasticsearch"),
    /**
     * RocketMQ
     */
    ROCKET_MQ("RocketMQ"),
    /**
     * Disruptor
     */
    DISRUPTOR("内存队列"),
    /**
     * Stream
     */
    STREAM("SpringCloud Stream"),
    /**
     * 云梯
     */
    CLOUDT("云梯架构解决方案"),
    ;

    private final String name;

    ConsumerPipeline(String name) {
        this.name = name;
    }

    /**
     * Returns the constant name such as ROCKET_MQ, not the label that getName gives.
     */
    public String getCode() {
        return this.name();
    }

    public String getName() {
        return name;
    }
}
