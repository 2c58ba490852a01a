/*
 * Enumerates interface authentication methods, each carrying the text code that platform, group
 * and interface records save in authMethod, plus a readable description for display.
 */
package com.dortera.cbpl.common.constant;

/**
 * 接口认证方式：平台、分组、接口的 authMethod 保存的编码
 */
public enum AuthMethod {

    AUTH_METHOD_BASIC_AUTH("BASIC_AUTH", "Basic认证"),
    AUTH_METHOD_OAUTH_V2("OAUTH_V2", "OAuth2.0认证"),
    AUTH_METHOD_INHERIT("INHERIT", "继承上级");

    private final String code;

    private final String desc;

    AuthMethod(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
