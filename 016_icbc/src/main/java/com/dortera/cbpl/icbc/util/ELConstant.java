package com.dortera.cbpl.icbc.util;

import java.nio.charset.Charset;

/**
 * 常量配置类
 *
 */

public interface ELConstant {
    /**
     * 字符集定义
     */
    String CHARSET_NAME = "UTF-8";

    // 常用字符集
    Charset APP_CHARSET = Charset.forName(CHARSET_NAME);
}
