/*
 * Marks the web module with a version annotation giving its code and description.
 */
package com.dortera.cbpl.web;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

@PhoenixVersion(code = "Phoenix-Web", description = "Web项目启动Start")
public class PhoenixWebVersion {
}
