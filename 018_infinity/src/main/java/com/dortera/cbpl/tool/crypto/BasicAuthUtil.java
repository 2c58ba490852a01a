/*
 * Builds an HTTP Basic Authorization value and checks a received one by rebuilding it and
 * comparing strings.
 */
package com.dortera.cbpl.tool.crypto;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * HTTP Basic 认证
 */
public class BasicAuthUtil {

    private BasicAuthUtil() {
    }

    /**
     * Authorization 头的值："Basic " + Base64(username:password)
     */
    public static String signature(String username, String password) {
        String auth = username + ":" + password;
        // For username a and password b, a:b encodes as YTpi, giving Basic YTpi.
        return "Basic " + Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 校验 Basic authentication 签名：与 username、password 算出的值完全相同
     */
    public static boolean checkSignature(String token, String username, String password) {
        // The comparison is exact, so a null token or one whose prefix differs only in case gives
        // false.
        return signature(username, password).equals(token);
    }
}
