/*
 * Pairs a platform's credentials with the router it will call; the getters for url, request
 * method, auth method and parse method read through to the router, and requiredAuth decides from
 * its isAuth flag.
 */
package com.dortera.cbpl.infinity.client.router.vo;

import cn.hutool.core.util.BooleanUtil;

import com.dortera.cbpl.infinity.server.router.enums.AuthMethod;
import com.dortera.cbpl.infinity.server.router.enums.ParseMethod;
import com.dortera.cbpl.infinity.server.router.vo.resp.InfinityRouterRespVO;

import lombok.Data;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 路由调用凭证：平台的认证信息及要调用的路由（接口定义）
 */
@Data
public class RouterAuthVO {

    private Long id;
    private String buCode;
    private String platformCode;
    private String username;
    private String password;
    private String loginName;
    private String appKey;
    private String targetAppKey;
    private String appSecret;
    private String isEncrypt;
    private String encryptMethod;
    private String remark;
    private String sid;

    /**
     * 路由（接口定义）
     */
    private InfinityRouterRespVO router;

    /**
     * These read-through getters return null while no router is set, so callers need not check
     * router first.
     */
    public String getUrl() {
        return router == null ? null : router.getUrl();
    }

    public RequestMethod getRequestMethod() {
        return router == null ? null : router.getRequestMethod();
    }

    public AuthMethod getAuthMethod() {
        return router == null ? null : router.getAuthMethod();
    }

    public ParseMethod getParseMethod() {
        return router == null ? null : router.getParseMethod();
    }

    /**
     * 路由的 isAuth 为真值（1、true、yes、y 等）时需要认证
     */
    public boolean requiredAuth() {
        // A missing router, or an isAuth that does not parse as true, means no authentication.
        return router != null && BooleanUtil.toBoolean(router.getIsAuth());
    }
}
