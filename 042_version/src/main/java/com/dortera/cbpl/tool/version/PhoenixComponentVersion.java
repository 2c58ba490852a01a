/*
 * Empty class whose only role is to carry PhoenixVersion annotation values.
 */
package com.dortera.cbpl.tool.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

@PhoenixVersion(code = "Phoenix-Version", description = "版本管理工具")
public class PhoenixComponentVersion {
}
