/*
 * Empty class whose only content is a PhoenixVersion annotation with a description.
 */
package com.dortera.cbpl.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

@PhoenixVersion(description = "Swagger辅助工具")
public class PhoenixSwaggerVersion {

}
