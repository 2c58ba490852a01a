package com.dortera.cbpl.tool.version.util;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

/**
 * 版本管理。
 */
@PhoenixVersion(code = "Phoenix-Version", description = "版本管理工具")
public class PhoenixComponentVersion {

}
