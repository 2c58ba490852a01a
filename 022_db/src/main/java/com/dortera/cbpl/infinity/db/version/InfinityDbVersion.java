package com.dortera.cbpl.infinity.db.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

/**
 * 版本定义
 */
@PhoenixVersion(code = "Infinity-DB", description = "接口调度-db")
public class InfinityDbVersion {
}
