/*
 * Names the four log kinds, each implementing StoreDef with its constant name as code and a
 * Chinese description.
 */
package com.dortera.cbpl.logging.common.constant;

import com.dortera.cbpl.tool.mongo.domain.StoreDef;

public enum LogType implements StoreDef {
    SYSLOG("系统日志"),
    AUDIT("审计日志"),
    INFINITY("接口日志"),
    TRACK("埋点日志");

    private final String desc;

    LogType(String desc) {
        this.desc = desc;
    }

    /**
     * Every constant shares the prefix LOG_.
     */
    @Override
    public String getPrefix() {
        return "LOG_";
    }

    @Override
    public String getCode() {
        return this.name();
    }

    public String getDesc() {
        return desc;
    }
}
