/*
 * Builds the HTTP call for a routed request. It looks up the route and its credentials through the
 * auth service and copies the URL and method into a new HttpParam. It adds Basic auth headers when
 * the route asks for them, then attaches the body and the optional result and response types.
 */
package com.dortera.cbpl.infinity.client.router.builder.impl;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.infinity.client.router.builder.RouterParamBuilder;
import com.dortera.cbpl.infinity.client.router.service.RouterAuthService;
import com.dortera.cbpl.infinity.client.router.util.InfinityUtil;
import com.dortera.cbpl.infinity.client.router.vo.RouterAuthVO;
import com.dortera.cbpl.infinity.server.router.enums.AuthMethod;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.web.common.vo.ResponseVO;
import com.dortera.cbpl.infinity.web.http.param.HttpParam;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * 默认HTTP请求参数提供者
 *
 */
@Slf4j
@UnicomTag("GENERAL")
@Service
@RequiredArgsConstructor
public class GeneralParamBuilder implements RouterParamBuilder<Object> {

    /**
     * Supplies the URL, request method and auth settings for each call.
     */
    private final RouterAuthService routerAuthService;

    @Override
    public <T, K extends ResponseVO> HttpParam<T, K> routerParamBuilder(InfinityRouterParamVO routerParam, Object requestBody, Class<T> resultType, Class<K> responseType) {
        RouterAuthVO routerAuth = routerAuthService.queryRouterAuth(routerParam);
        HttpParam<T, K> params = new HttpParam<>();
        params.setUrl(routerAuth.getUrl());
        params.setRequestMethod(routerAuth.getRequestMethod());
        // No headers are set when auth is not required, or when it is required but the method is
        // not BASIC.
        if (routerAuth.requiredAuth()) {
            if (routerAuth.getAuthMethod().equals(AuthMethod.BASIC)) {
                params.setHeaders(InfinityUtil.setBasicAuth(routerAuth));
            } else {
                log.trace("[INFINITY] NoAuth, RouterAuthVO({}).", routerAuth);
            }
        }
        params.setBody(requestBody);
        // A null type leaves the HttpParam default as it is; the send and exchange paths pass null
        // here.
        if (ObjectUtil.isNotEmpty(resultType)) {
            params.setResultType(resultType);
        }
        if (ObjectUtil.isNotEmpty(responseType)) {
            params.setResponseType(responseType);
        }
        return params;
    }

}
