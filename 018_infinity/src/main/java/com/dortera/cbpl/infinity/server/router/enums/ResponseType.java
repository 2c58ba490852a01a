package com.dortera.cbpl.infinity.server.router.enums;

/**
 * 路由的返回值类型（按常量名保存）；代码中尚未用到任何取值
 */
public enum ResponseType {
}
