/*
 * Collection naming for Mongo: the stored name is prefix plus code, so prefix "log_" and code
 * "order" give "log_order".
 */
package com.dortera.cbpl.tool.mongo.domain;

/**
 * 此接口仅用于mongodb存储索引
 */
public interface StoreDef {
    /**
     * 存储索引前缀
     */
    String getPrefix();

    /**
     * 存储索引逻辑名称
     */
    String getCode();

    /**
     * 真正存储的索引名称
     */
    default String getStoreName() {
        return getPrefix() + getCode();
    }
}
