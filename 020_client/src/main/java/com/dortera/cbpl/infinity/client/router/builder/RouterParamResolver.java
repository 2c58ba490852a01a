/*
 * Looks up a route's auth settings and hands HttpParam construction to the RouterParamProvider
 * that UnicomClient selects by the route's parse method. The key is that method's enum name;
 * GENERAL, for example, is the tag on GeneralParamProvider.
 */
package com.dortera.cbpl.infinity.client.router.builder;

import com.dortera.cbpl.infinity.client.router.builder.provider.RouterParamProvider;
import com.dortera.cbpl.infinity.client.router.service.RouterAuthService;
import com.dortera.cbpl.infinity.client.router.vo.RouterAuthVO;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.web.common.vo.InfinityResponseVO;
import com.dortera.cbpl.infinity.web.http.param.HttpParam;
import com.dortera.cbpl.unicom.util.UnicomClient;

import lombok.RequiredArgsConstructor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class RouterParamResolver {

    private static final Logger logger = LoggerFactory.getLogger(RouterParamResolver.class);
    private final RouterAuthService routerAuthService;
    private final RouterParamProvider routerParamProvider;

    public <T, K extends InfinityResponseVO> HttpParam<T, K> parse(InfinityRouterParamVO param,
                                                                   Object requestBody,
                                                                   Class<T> resultType,
                                                                   Class<K> responseType) {

        // routerAuth and its parse method must be non-null, or name() throws before any provider
        // is called; GeneralParamProvider then queries the same route again itself.
        RouterAuthVO routerAuth = this.routerAuthService.queryRouterAuth(param);

        return UnicomClient.supply(() -> {
            return this.routerParamProvider.builder(param, requestBody, resultType, responseType);
        }, routerAuth.getParseMethod().name());
    }
}
