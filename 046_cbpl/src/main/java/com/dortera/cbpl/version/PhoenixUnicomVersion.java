/*
 * Empty class that only carries a PhoenixVersion annotation and its description.
 */
package com.dortera.cbpl.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

@PhoenixVersion(description = "Unicom开发框架")
public class PhoenixUnicomVersion {}
