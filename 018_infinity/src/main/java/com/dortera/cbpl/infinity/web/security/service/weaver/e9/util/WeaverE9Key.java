/*
 * Keeps each account's server public key and secret in a static synchronized map shared by all
 * callers, keyed by the prefix joined to a fixed suffix. For example, prefix "a" stores entries
 * under "aSERVER_PUBLIC_KEY" and "aSERVER_SECRET". The getters return null until setCache runs,
 * and removeCache drops the entries for every prefix at once.
 */
package com.dortera.cbpl.infinity.web.security.service.weaver.e9.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * Weaver e9 key util
 * </pre>
 *
 */
public class WeaverE9Key {

    private static final Map<String, String> SYSTEM_CACHE = Collections.synchronizedMap(new HashMap<>());
    private static final String E9_SERVER_PUBLIC_KEY = "SERVER_PUBLIC_KEY";
    private static final String E9_SERVER_SECRET = "SERVER_SECRET";

    public static String getServerPublicKey(String prefix) {
        return SYSTEM_CACHE.get(prefix + E9_SERVER_PUBLIC_KEY);
    }

    public static String getServerSecret(String prefix) {
        return SYSTEM_CACHE.get(prefix + E9_SERVER_SECRET);
    }

    public static void setCache(String prefix, String spk, String secret) {
        SYSTEM_CACHE.put(prefix + E9_SERVER_PUBLIC_KEY, spk);
        SYSTEM_CACHE.put(prefix + E9_SERVER_SECRET, secret);
    }

    public static void removeCache() {
        SYSTEM_CACHE.clear();
    }

}
