package com.dortera.cbpl.rosefinch.client.constant;

/**
 * rosefinch client 域常量
 */
public abstract class RosefinchClientDomain {

    /**
     * 服务名称
     */
    public static final String ROSEFINCH = "rosefinch";

    /**
     * Rosefinch 远程调用 URI 前缀
     */
    public static final String URI_PREFIX = "/rpc/rosefinch";

}
