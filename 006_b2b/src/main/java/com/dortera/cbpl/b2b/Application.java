/*
 * Holds the service name and the path prefixes that this service's RPC clients build their URIs
 * from.
 */
package com.dortera.cbpl.b2b;

public abstract class Application {

    public static final String RPC_PREFIX = "/rpc";

    /**
     * 服务名称。
     */
    public static final String NAME = "cbpl-b2b";

    /**
     * 服务URI前缀。
     */
    public static final String URI_PREFIX = RPC_PREFIX + "/b2b-svr";
}
