/*
 * An empty class that only carries the Phoenix-Cloudt PhoenixVersion annotation.
 */
package com.dortera.cbpl.cloudt.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

@PhoenixVersion(code = "Phoenix-Cloudt",
    description = "云梯增强工具库")
public class PhoenixCloudtVersion {
}
