/*
 * Empty marker class whose only content is a PhoenixVersion annotation giving a code and
 * description.
 */
package com.dortera.cbpl.cloudt;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

@PhoenixVersion(code = "Cloudt-Without", description = "非云梯项目启动依赖")
public class CloudtWithoutVersion {


}
