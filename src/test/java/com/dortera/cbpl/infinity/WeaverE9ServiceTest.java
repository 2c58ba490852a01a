/*
 * Checks the Weaver E9 token client against a local HTTP server on port 19105. A first
 * getAccessToken registers the account, saves the local private key and the server's public key
 * and secret in the security store, and caches the token in Redis under a key derived from the
 * appid. The tests read the saved row back through securityService by platform code and api code
 * and compare it with what WeaverE9Key holds for the account's prefix. A random UUID in the
 * platform code, appid and prefix keeps each test's stored keys and Redis key apart, and dropToken
 * removes the cached token after each test.
 */
package com.dortera.cbpl.infinity;

import com.dortera.cbpl.infinity.server.security.service.InfinitySecurityService;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecuritySaveParamVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityDetailVO;
import com.dortera.cbpl.infinity.web.security.service.weaver.domain.WeaverAccountVO;
import com.dortera.cbpl.infinity.web.security.service.weaver.e9.service.WeaverE9Service;
import com.dortera.cbpl.infinity.web.security.service.weaver.e9.util.WeaverE9Key;
import com.dortera.cbpl.infinity.web.security.service.weaver.e9.util.WeaverE9Util;

import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.RedisTemplate;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The Weaver E9 token client against the E9 stand-in of the stub servers (port 19105).
 */
@SpringBootTest
@AutoConfigureMockMvc
class WeaverE9ServiceTest {

    private static final String E9_SERVER = "http://127.0.0.1:19105";

    @Autowired
    private WeaverE9Service weaverE9Service;
    @Autowired
    private InfinitySecurityService securityService;
    @Autowired
    private RedisTemplate<Object, Object> redisTemplate;

    /**
     * Filled in the constructor, and JUnit makes a new instance for each test method by default,
     * so every test gets its own UUID-based account.
     */
    private final WeaverAccountVO account = new WeaverAccountVO();

    WeaverE9ServiceTest() {
        String unique = UUID.randomUUID().toString();
        account.setPlatformCode("OA-" + unique);
        account.setApiCode("token");
        account.setServerUrl(E9_SERVER);
        account.setAppid("app-" + unique);
        // The prefix is the key under which WeaverE9Key keeps the server public key and secret,
        // which the tests read back and overwrite.
        account.setPrefix("WV_" + unique + "_");
    }

    @AfterEach
    void dropToken() {
        // Only the Redis token is removed; the saved security row stays, but the unique platform
        // code keeps it out of other tests.
        redisTemplate.delete(WeaverE9Util.tokenKey(account.getAppid()));
    }

    /**
     * Looks up the saved keys by the same platform code and api code pair the account carries.
     */
    private InfinitySecurityDetailVO storedKeys() {
        InfinitySecuritySaveParamVO query = new InfinitySecuritySaveParamVO();
        query.setPlatformCode(account.getPlatformCode());
        query.setApiCode(account.getApiCode());
        return securityService.securityQueryOne(query);
    }

    @Test
    void firstTokenRegistersAndSavesTheKeysThenComesFromTheCache() {
        String token = weaverE9Service.getAccessToken(account);

        InfinitySecurityDetailVO keys = storedKeys();
        // A length over 500 shows that a full generated key was saved, not an empty value.
        assertThat(keys.getLocalPrivateKey()).hasSizeGreaterThan(500);
        assertThat(keys.getServerPublicKey()).isEqualTo(WeaverE9Key.getServerPublicKey(account.getPrefix()));
        assertThat(keys.getServerSecret()).isEqualTo(WeaverE9Key.getServerSecret(account.getPrefix()));
        // The TTL is read in seconds; the range leaves room for the time spent between caching and
        // this check.
        assertThat(redisTemplate.getExpire(WeaverE9Util.tokenKey(account.getAppid()))).isBetween(1400L, 1500L);

        // The second call must be answered from Redis, so the same token comes back.
        assertThat(weaverE9Service.getAccessToken(account)).isEqualTo(token);

        // refreshRegister registers again, and deleting the cached token makes the next
        // getAccessToken ask the server with the new secret.
        weaverE9Service.refreshRegister(account);
        redisTemplate.delete(WeaverE9Util.tokenKey(account.getAppid()));
        InfinitySecurityDetailVO refreshed = storedKeys();
        // The same id shows the existing row was updated, not a second row added.
        assertThat(refreshed.getId()).isEqualTo(keys.getId());
        assertThat(refreshed.getServerSecret()).isNotEqualTo(keys.getServerSecret());
        assertThat(weaverE9Service.getAccessToken(account)).isNotBlank().isNotEqualTo(token);
    }

    @Test
    void aWrongSecretIsRefusedAndNoTokenCached() {
        weaverE9Service.register(account);
        // Keeps the server public key but puts a wrong secret in the cache, so the next token
        // request is refused.
        WeaverE9Key.setCache(account.getPrefix(), WeaverE9Key.getServerPublicKey(account.getPrefix()), "not-the-secret");

        assertThatThrownBy(() -> weaverE9Service.getAccessToken(account)).hasMessageContaining("Weaver Auth error");
        // A refused request must leave no token in Redis.
        assertThat(redisTemplate.hasKey(WeaverE9Util.tokenKey(account.getAppid()))).isFalse();
    }
}
