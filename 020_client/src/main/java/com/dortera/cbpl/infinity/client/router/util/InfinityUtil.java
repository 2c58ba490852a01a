/*
 * Client-side Basic authentication helpers that delegate to BasicAuthUtil, one checking a received
 * Authorization value and one building the header for a platform account.
 */
package com.dortera.cbpl.infinity.client.router.util;

import com.dortera.cbpl.infinity.client.router.vo.RouterAuthVO;
import com.dortera.cbpl.tool.crypto.BasicAuthUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由调用工具
 */
public class InfinityUtil {

    private InfinityUtil() {
    }

    /**
     * 校验 Basic authentication 签名
     */
    public static boolean checkSignature(String authorization, String username, String password) {
        return BasicAuthUtil.checkSignature(authorization, username, password);
    }

    /**
     * 平台账号的 Basic 认证请求头
     */
    public static Map<String, String> setBasicAuth(RouterAuthVO routerAuth) {
        // A new HashMap holding only the Authorization header, so callers can add further headers
        // to it.
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", BasicAuthUtil.signature(routerAuth.getUsername(), routerAuth.getPassword()));
        return headers;
    }
}
