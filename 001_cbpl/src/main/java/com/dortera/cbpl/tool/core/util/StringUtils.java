package com.dortera.cbpl.tool.core.util;

import cn.hutool.core.text.CharSequenceUtil;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 普通文本列的最大长度
     */
    private static final int MAX_LENGTH = 255;

    private StringUtils() {
    }

    /**
     * 超出 255 个字符的部分截掉；null 仍为 null
     */
    public static String exceed(String text) {
        return CharSequenceUtil.sub(text, 0, MAX_LENGTH);
    }
}
