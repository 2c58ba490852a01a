/*
 * Marker class annotated with this module's version code, "Rosefinch".
 */
package com.dortera.cbpl.rosefinch.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

@PhoenixVersion(code = "Rosefinch", description = "任务管理中心")
public class PhoenixRosefinchVersion {
}
