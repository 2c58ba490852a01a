/*
 * Builds an HttpParam for a route from its RouterAuthVO. It fills in the target URL and HTTP
 * method, Basic auth headers when the route requires them, the caller's request body, and optional
 * result and response type descriptors. It is the provider registered under the GENERAL tag.
 */
package com.dortera.cbpl.infinity.client.router.builder.provider;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.infinity.client.router.service.RouterAuthService;
import com.dortera.cbpl.infinity.client.router.util.InfinityUtil;
import com.dortera.cbpl.infinity.client.router.vo.RouterAuthVO;
import com.dortera.cbpl.infinity.server.router.enums.AuthMethod;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.web.common.vo.InfinityResponseVO;
import com.dortera.cbpl.infinity.web.http.param.HttpParam;
import com.dortera.cbpl.unicom.annotation.UnicomTag;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 普通的参数构建者
 */
@Service
@RequiredArgsConstructor
@UnicomTag("GENERAL")
public class GeneralParamProvider implements RouterParamProvider {

    private static final Logger logger = LoggerFactory.getLogger(GeneralParamProvider.class);
    private final RouterAuthService routerAuthService;

    @Override
    public <T, K extends InfinityResponseVO> HttpParam<T, K> builder(InfinityRouterParamVO param,
                                                                     Object requestBody,
                                                                     Class<T> resultType,
                                                                     Class<K> responseType) {

        RouterAuthVO routerAuth = routerAuthService.queryRouterAuth(param);

        HttpParam<T, K> params = new HttpParam<>();
        // 设置远端的url地址
        params.setUrl(routerAuth.getUrl());
        // 设置请求方式
        params.setRequestMethod(routerAuth.getRequestMethod());

        // Headers are set only for routes that require auth with the BASIC method. A required
        // route with any other method gets no headers, only a trace log, and routes without auth
        // skip this block. getAuthMethod() must be non-null when auth is required.
        if (routerAuth.requiredAuth()) {
            if (routerAuth.getAuthMethod().equals(AuthMethod.BASIC)) {
                params.setHeaders(InfinityUtil.setBasicAuth(routerAuth));
            }else{
                logger.trace("[PHOENIX-INFINITY] NoAuth, RouterAuthVO({}).", routerAuth);
            }
        }

        ((HttpParam) params).setBody(requestBody);

        // 设置返回类型描述
        if (ObjectUtil.isNotEmpty(resultType)) {
            // A null type leaves the field at HttpParam's default rather than setting it to null;
            // responseType below is handled the same way.
            params.setResultType(resultType);
        }

        // 设置返回参数描述
        if (ObjectUtil.isNotEmpty(responseType)) {
            params.setResponseType(responseType);
        }

        return params;
    }
}
