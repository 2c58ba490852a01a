/*
 * Manages the client side of a Weaver E9 handshake for each account: a local RSA key pair plus the
 * server's public key and secret. These are persisted through InfinitySecurityService and mirrored
 * in the in-memory WeaverE9Key cache under the account prefix. register and refreshRegister send
 * the local public key to the server's regist endpoint when needed and save what comes back.
 * getAccessToken encrypts the cached secret through WeaverE9Util and exchanges it at applytoken
 * for a token kept in Redis. It calls register itself when the in-memory cache lacks either server
 * value, so callers need no fixed order. Every HTTP call blocks, and failures surface as
 * RuntimeException.
 */
package com.dortera.cbpl.infinity.web.security.service.weaver.e9.service;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.asymmetric.RSA;

import com.dortera.cbpl.infinity.server.security.service.InfinitySecurityService;
import com.dortera.cbpl.infinity.server.security.vo.param.InfinitySecuritySaveParamVO;
import com.dortera.cbpl.infinity.server.security.vo.resp.InfinitySecurityDetailVO;
import com.dortera.cbpl.infinity.web.security.service.weaver.convert.WeaverAccountConvert;
import com.dortera.cbpl.infinity.web.security.service.weaver.domain.WeaverAccountVO;
import com.dortera.cbpl.infinity.web.security.service.weaver.domain.WeaverRegisterVO;
import com.dortera.cbpl.infinity.web.security.service.weaver.domain.WeaverTokenVO;
import com.dortera.cbpl.infinity.web.security.service.weaver.e9.util.WeaverE9Key;
import com.dortera.cbpl.infinity.web.security.service.weaver.e9.util.WeaverE9Util;
import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.redis.util.RedisUtil;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.reactive.function.client.WebClient;

/**
 * <pre>
 * Weaver e9 Service 实现
 * </pre>
 *
 */
@Service
public class WeaverE9ServiceImpl implements WeaverE9Service {

    private static final Logger logger = LoggerFactory.getLogger(WeaverE9ServiceImpl.class);

    /**
     * Shared by both outbound calls; each call blocks until the response body arrives.
     */
    private final WebClient webClient;
    /**
     * Holds access tokens under the key built by WeaverE9Util.tokenKey from the appid.
     */
    private final RedisUtil redisUtil;
    /**
     * Persists the key record found from the converted account.
     */
    private final InfinitySecurityService securityService;

    /**
     * Reuses whatever the stored record holds and fills only the gaps. With no record, a fresh
     * pair is created and registered. With a record, missing local keys are regenerated and
     * missing server values are fetched. It always ends by saving and re-caching, so a complete
     * record simply reloads WeaverE9Key from the database.
     */
    @Override
    public void register(WeaverAccountVO account) {
        InfinitySecuritySaveParamVO saveParam = WeaverAccountConvert.INSTANCE.voToSaveParam(account);

        InfinitySecurityDetailVO securityDetail = securityService.securityQueryOne(saveParam);
        if (ObjectUtil.isNull(securityDetail)) {
            // 未注册过许可证，或程序删除过许可证，创建RSA密钥对，重新注册
            createRSA(saveParam, account);
            return;
        }

        String publicKey = securityDetail.getLocalPublicKey();
        String privateKey = securityDetail.getLocalPrivateKey();
        String spk = securityDetail.getServerPublicKey();
        String secret = securityDetail.getServerSecret();
        if (StrUtil.isBlank(publicKey) || StrUtil.isBlank(privateKey)) {
            RSA rsa = new RSA();
            publicKey = rsa.getPublicKeyBase64();
            privateKey = rsa.getPrivateKeyBase64();
            // New local keys leave the server with an outdated client key, so clearing spk forces
            // the re-registration below even when a secret is stored.
            spk = null;
        }
        if (StrUtil.isBlank(spk) || StrUtil.isBlank(secret)) {
            WeaverRegisterVO resultVO = this.register(account.getServerUrl(), account.getAppid(), publicKey);
            spk = resultVO.getSpk();
            secret = resultVO.getSecret();
        }

        // Carrying the stored id into saveParam makes the save refer to the existing record.
        saveParam.setId(securityDetail.getId());
        // 刷新公私钥对和服务端公钥，保存数据库和缓存
        refresh(saveParam, account.getPrefix(), publicKey, privateKey, spk, secret);
    }

    /**
     * Unlike register, this always creates a new key pair and re-registers, replacing the stored
     * values; it refuses to run when no record exists.
     */
    @Override
    public void refreshRegister(WeaverAccountVO account) {
        InfinitySecuritySaveParamVO saveParam = WeaverAccountConvert.INSTANCE.voToSaveParam(account);
        InfinitySecurityDetailVO securityDetail = securityService.securityQueryOne(saveParam);
        if (ObjectUtil.isNull(securityDetail)) {
            LogUtil.info("[BPMN][WEAVER-E9] 未注册许可证，不支持刷新");
            throw new RuntimeException("未注册许可证，不支持刷新");
        }

        saveParam.setId(securityDetail.getId());
        createRSA(saveParam, account);
    }

    /**
     * Returns the Redis token when one is present; otherwise it obtains a new token with the
     * server secret and caches it.
     */
    @Override
    public String getAccessToken(WeaverAccountVO account) {
        String tokenKey = WeaverE9Util.tokenKey(account.getAppid());
        String cacheToken = redisUtil.getString(tokenKey);
        if (ObjectUtil.isNotNull(cacheToken)) {
            LogUtil.info(tokenKey, "[BPMN][WEAVER-E9] 缓存Token");
            return cacheToken;
        }

        String spk = WeaverE9Key.getServerPublicKey(account.getPrefix());
        String secret = WeaverE9Key.getServerSecret(account.getPrefix());
        // The in-memory cache is empty after a restart or removeCache, so register reloads or
        // re-registers; afterwards both values are set, because register either caches them or
        // throws.
        if (ObjectUtil.isNull(secret) || ObjectUtil.isNull(spk)) {
            // 缓存中没有时，重新从数据库中读取，未注册过则重新注册
            this.register(account);
            spk = WeaverE9Key.getServerPublicKey(account.getPrefix());
            secret = WeaverE9Key.getServerSecret(account.getPrefix());
        }

        String encryptSecret = WeaverE9Util.encrypt(account.getPrefix(), secret);
        String resultStr = webClient.post().uri(account.getServerUrl() + "/api/ec/dev/auth/applytoken")
                .header("appid", account.getAppid())
                .header("secret", encryptSecret)
                .header("time", account.getTime())
                .exchangeToMono(response -> response.bodyToMono(String.class))
                .block();
        // A blank body and a reply reporting failure both throw, so nothing is cached for an
        // unsuccessful exchange.
        if (StrUtil.isBlank(resultStr)) {
            LogUtil.info(tokenKey, "[BPMN][WEAVER-E9] 获取新Token失败");
            throw new RuntimeException("[WEAVER] 获取新Token失败");
        }

        WeaverTokenVO result = BeanUtils.toBean(resultStr, WeaverTokenVO.class);
        if (result.failed()) {
            LogUtil.info(tokenKey, "[BPMN][WEAVER-E9] 认证异常: ", result.getMsg());
            throw new RuntimeException("Weaver Auth error: " + result.getMsg());
        }

        LogUtil.info(tokenKey, "[BPMN][WEAVER-E9] 获取新Token");
        // The token lives for expiresIn seconds; for example, 1800 keeps it reusable for 30
        // minutes, after which the next call fetches a new one.
        redisUtil.set(tokenKey, result.getToken(), account.getExpiresIn(), TimeUnit.SECONDS);
        return result.getToken();
    }

    /**
     * Generates a fresh RSA pair, registers its public key and saves all four values; it serves
     * both first registration and forced refresh.
     */
    private void createRSA(InfinitySecuritySaveParamVO saveParam, WeaverAccountVO account) {
        RSA rsa = new RSA();
        String publicKey = rsa.getPublicKeyBase64();
        String privateKey = rsa.getPrivateKeyBase64();
        WeaverRegisterVO registerVO = this.register(account.getServerUrl(), account.getAppid(), publicKey);
        // 刷新公私钥对和服务端公钥，保存数据库和缓存
        refresh(saveParam, account.getPrefix(), publicKey, privateKey, registerVO.getSpk(), registerVO.getSecret());
    }

    /**
     * Sends the Base64 public key as the cpk header and requires both spk and secret in the reply;
     * anything less counts as a failed registration.
     */
    private WeaverRegisterVO register(String serverUrl, String appId, String publicKey) {
        String resultStr = webClient.post().uri(serverUrl + "/api/ec/dev/auth/regist")
                .header("appid", appId)
                .header("cpk", publicKey)
                .exchangeToMono(response -> response.bodyToMono(String.class))
                .block();
        if (StrUtil.isBlank(resultStr)) {
            throw new RuntimeException("[WEAVER] 注册许可失败");
        }

        WeaverRegisterVO registerVO = BeanUtils.toBean(resultStr, WeaverRegisterVO.class);
        if (StrUtil.isBlank(registerVO.getSpk()) || StrUtil.isBlank(registerVO.getSecret())) {
            throw new RuntimeException("[WEAVER] 注册许可失败");
        }
        return registerVO;
    }

    /**
     * Copies the four values into saveParam and persists them, then updates WeaverE9Key; if save
     * throws, the cache is left unchanged.
     */
    private void refresh(InfinitySecuritySaveParamVO saveParam, String prefix, String publicKey,
                                String privateKey, String spk, String secret) {
        saveParam.setLocalPublicKey(publicKey);
        saveParam.setLocalPrivateKey(privateKey);
        saveParam.setServerPublicKey(spk);
        saveParam.setServerSecret(secret);
        securityService.save(saveParam);

        WeaverE9Key.setCache(prefix, spk, secret);
    }

    public WeaverE9ServiceImpl(final WebClient webClient,
                               final RedisUtil redisUtil, final InfinitySecurityService securityService) {
        this.webClient = webClient;
        this.redisUtil = redisUtil;
        this.securityService = securityService;
    }

}
