package com.dortera.cbpl.infinity.server.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

/**
 * <p>
 * v 类 说 明 ： 接口调度InfinityServerVersion
 * </p>
 *
 */
@PhoenixVersion(
        code = "Infinity-Server",
        description = "接口调度-server"
)
public class InfinityServerVersion {
}
