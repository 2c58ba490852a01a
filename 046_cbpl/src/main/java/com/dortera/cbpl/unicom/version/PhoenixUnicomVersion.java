package com.dortera.cbpl.unicom.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

/**
 * <p>Unicom版本信息</p>
 *
 */
@PhoenixVersion(code = "Phoenix-Unicom", description = "Unicom开发框架")
public class PhoenixUnicomVersion {
}
