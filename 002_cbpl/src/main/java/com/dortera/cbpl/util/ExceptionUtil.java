/*
 * Module-level alias that forwards to the tool library's ExceptionUtils and returns the same
 * stack-trace text.
 */
package com.dortera.cbpl.util;

import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;

/**
 * 异常信息工具类
 */
public class ExceptionUtil {

    private ExceptionUtil() {
    }

    /**
     * 异常及其堆栈的文本
     */
    public static String formatException(Throwable throwable) {
        return ExceptionUtils.formatException(throwable);
    }
}
