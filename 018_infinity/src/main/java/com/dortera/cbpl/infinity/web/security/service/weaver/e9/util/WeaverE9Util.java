package com.dortera.cbpl.infinity.web.security.service.weaver.e9.util;

import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

import com.dortera.cbpl.infinity.web.security.service.weaver.constant.WeaverApiConstant;

/**
 * <pre>
 * Weaver e9 util
 * </pre>
 */
public class WeaverE9Util {

    private WeaverE9Util() {
    }

    /**
     * Redis 中 token 的 key，按 appid 区分
     */
    public static String tokenKey(String appid) {
        return WeaverApiConstant.WEAVER_E9_CACHE_TOKEN_KEY + ":" + appid;
    }

    /**
     * 用该前缀缓存的服务端公钥（spk）做 RSA 加密，返回 Base64
     */
    public static String encrypt(String prefix, String plain) {
        RSA rsa = new RSA(null, WeaverE9Key.getServerPublicKey(prefix));
        return rsa.encryptBase64(plain, KeyType.PublicKey);
    }
}
