/*
 * Empty class that exists only to carry the PhoenixVersion annotation with the code Infinity-Web.
 */
package com.dortera.cbpl.infinity.web.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

@PhoenixVersion(code = "Infinity-Web", description = "接口调度-web")
public class InfinityWebVersion {
}
