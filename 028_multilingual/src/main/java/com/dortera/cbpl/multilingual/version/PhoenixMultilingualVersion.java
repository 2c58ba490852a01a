package com.dortera.cbpl.multilingual.version;

import com.dortera.cbpl.tool.version.annotation.PhoenixVersion;

/**
 * 多语言组件
 *
 */
@PhoenixVersion(
		code = "Multilingual",
		description = "多语言国际化工具"
)
public class PhoenixMultilingualVersion {

}
