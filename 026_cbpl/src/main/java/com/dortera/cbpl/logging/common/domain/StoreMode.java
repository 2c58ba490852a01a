/*
 * Lists storage and messaging backends, each pairing its constant name with a readable label.
 */
package com.dortera.cbpl.logging.common.domain;

public enum StoreMode {
    MYSQL("MySQL数据库"),
    ORACLE("Oracle数据库"),
    MONGO("MongoDB"),
    ES("Elasticsearch"),
    ROCKET_MQ("RocketMQ"),
    DISRUPTER("内存队列"),
    STREAM("SpringCloud Stream"),


    ;
    private final String name;

    StoreMode(String name) {
        this.name = name;
    }

    /**
     * Returns the constant name such as "ROCKET_MQ", not the label that getName gives.
     */
    public String getCode(){
        return this.name();
    };
    public String getName(){
        return this.name;
    };


}
