/*
 * Wraps Hutool's StrUtil to turn camel-case names into lower-case underscore form.
 */
package com.dortera.cbpl.util;

import cn.hutool.core.util.StrUtil;

/**
 * 字符串工具类
 */
public class StringTools {

    private StringTools() {
    }

    /**
     * 驼峰转下划线（小写）：OrderDoc -> order_doc
     */
    public static String humpToUnderline(String str) {
        return StrUtil.toUnderlineCase(str);
    }
}
