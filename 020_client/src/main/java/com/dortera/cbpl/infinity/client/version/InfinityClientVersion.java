/*
 * Empty marker class that only carries the Infinity-Client PhoenixVersion annotation.
 */
package com.dortera.cbpl.infinity.client.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

@PhoenixVersion(code = "Infinity-Client", description = "接口调度-client")
public class InfinityClientVersion {

}
