/*
 * Enumerates the log types with descriptions and supplies the code and prefix that StoreDef
 * requires.
 */
package com.dortera.cbpl.logging.common.domain;

import com.dortera.cbpl.tool.mongo.domain.StoreDef;
import lombok.Getter;

/**
 * 日志类型
 *
 */
@Getter
public enum LogType implements StoreDef {

    /**
     * 系统日志
     */
    SYSLOG("系统日志"),
    /**
     * 审计日志
     */
    AUDIT("审计日志"),
    /**
     * 接口日志
     */
    INFINITY("接口日志"),
    /**
     * 埋点日志
     */
    TRACK("埋点日志"),
    ;

    private final String desc;

    LogType(String desc) {
        this.desc = desc;
    }

    /**
     * Every constant returns the same prefix "LOG_".
     */
    @Override
    public String getPrefix() { return "LOG_";  }

    /**
     * The code is the constant name, so AUDIT yields "AUDIT", not its description.
     */
    @Override
    public String getCode() { return name(); }
}
