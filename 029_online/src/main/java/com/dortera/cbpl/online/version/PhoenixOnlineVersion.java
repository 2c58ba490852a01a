/*
 * Marker class that registers this module's version entry under the code "Online".
 */
package com.dortera.cbpl.online.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

@PhoenixVersion(code = "Online", description = "在线人数统计")
public class PhoenixOnlineVersion {

}
