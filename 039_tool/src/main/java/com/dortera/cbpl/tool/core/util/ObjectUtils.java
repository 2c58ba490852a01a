/*
 * Extends the Hutool object helper so callers can use it under this package.
 */
package com.dortera.cbpl.tool.core.util;

import cn.hutool.core.util.ObjectUtil;

public class ObjectUtils extends ObjectUtil {

}
