/*
 * Empty marker class that carries only a PhoenixVersion annotation and its description.
 */
package com.dortera.cbpl.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

@PhoenixVersion(description = "JPA辅助工具")
public class PhoenixJpaVersion {
}
