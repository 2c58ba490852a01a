package com.dortera.cbpl.tool.swagger.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

/**
 * <p>
 * swagger 版本标识
 * </p>
 *
 */

@PhoenixVersion(code = "Phoenix-Swagger", description = "Swagger辅助工具")
public class PhoenixSwaggerVersion {
}
