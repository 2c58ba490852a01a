/*
 * Static wrappers over Hutool's ExceptionUtil that turn a throwable into stack-trace text or walk
 * its cause chain to the innermost cause.
 */
package com.dortera.cbpl.tool.core.exceptions;

import cn.hutool.core.exceptions.ExceptionUtil;

/**
 * 异常信息工具类
 */
public class ExceptionUtils {

    /**
     * Private constructor: the class holds only static helpers.
     */
    private ExceptionUtils() {
    }

    /**
     * 异常及其堆栈的文本（最长 3000 字符）
     */
    public static String formatException(Throwable throwable) {
        return ExceptionUtil.stacktraceToString(throwable);
    }

    /**
     * 异常及其堆栈的文本，最长 maxLength 字符
     */
    public static String formatException(Throwable throwable, int maxLength) {
        // The returned text is cut by Hutool once it passes maxLength characters.
        return ExceptionUtil.stacktraceToString(throwable, maxLength);
    }

    /**
     * 最内层的起因（没有起因时就是它自己）
     */
    public static Throwable getCausedBy(Throwable throwable) {
        return ExceptionUtil.getRootCause(throwable);
    }
}
