/*
 * Cuts text to column limits and builds keys prefixed with the current tenant through
 * TenantSpiUtil.
 */
package com.dortera.cbpl.tool.core.util;

import cn.hutool.core.text.CharSequenceUtil;

import com.dortera.cbpl.tool.tenant.TenantSpiUtil;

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
        // Example: a 300-character string keeps its first 255 characters; shorter text is returned
        // unchanged.
        return CharSequenceUtil.sub(text, 0, MAX_LENGTH);
    }

    /**
     * 超出 maxLength 个字符的部分截掉；null 仍为 null
     */
    public static String exceed(String text, int maxLength) {
        return CharSequenceUtil.sub(text, 0, maxLength);
    }

    /**
     * 当前租户的键：租户编码 + '_' + key；没有租户时就是 key
     */
    public static String tenantKey(String key) {
        // The prefix, and its empty form without a tenant, come from TenantSpiUtil.tenantPrefix;
        // this method only concatenates.
        return TenantSpiUtil.tenantPrefix() + key;
    }
}
