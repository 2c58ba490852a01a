package com.dortera.cbpl.mdm;

/**
 * 应用常量
 */
public interface Application {

    /**
     * 应用名称
     */
    String NAME = "yst-support";

    /**
     * URI前缀
     */
    String URI_PREFIX = "/rpc/yst/support";
}
