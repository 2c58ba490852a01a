/*
 * Lists route authentication methods, stored by constant name. BASIC is the only constant.
 */
package com.dortera.cbpl.infinity.server.router.enums;

/**
 * 路由的认证方式（按常量名保存）
 */
public enum AuthMethod {
    BASIC
}
