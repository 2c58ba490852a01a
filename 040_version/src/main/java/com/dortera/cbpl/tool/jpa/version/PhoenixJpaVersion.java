package com.dortera.cbpl.tool.jpa.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

/**
 * 用于集中维护类库中的jpa版本信息
 */
@PhoenixVersion(code = "Phoenix-JPA", description = "JPA辅助工具")
public class PhoenixJpaVersion {

}
