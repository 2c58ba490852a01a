/*
 * Resolves what a routed call needs in two lookups. It first finds the platform credentials
 * matching the request, then queries the API route with that credential's id and attaches the
 * route to the converted result.
 */
package com.dortera.cbpl.infinity.client.router.service;

import com.dortera.cbpl.infinity.client.router.convert.RouterConvert;
import com.dortera.cbpl.infinity.client.router.vo.RouterAuthVO;
import com.dortera.cbpl.infinity.server.platform.service.InfinityPlatformService;
import com.dortera.cbpl.infinity.server.platform.vo.resp.InfinityPlatformRespVO;
import com.dortera.cbpl.infinity.server.router.service.InfinityRouterService;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.server.router.vo.resp.InfinityRouterRespVO;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@RequiredArgsConstructor
@Service
public class RouterAuthServiceImpl implements RouterAuthService {

    private final InfinityRouterService routerService;

    private final InfinityPlatformService platformService;

    @Override
    public RouterAuthVO queryRouterAuth(InfinityRouterParamVO routerParam) {
        InfinityPlatformRespVO auth = platformService.queryOneAuth(routerParam);
        RouterAuthVO result = RouterConvert.INSTANCE.authToDTO(auth);
        // Writes the found auth id into the caller's param object so the route lookup below is
        // tied to this credential; the order of the two lookups matters, and the caller sees the
        // changed param.
        routerParam.setAuthId(auth.getId());
        InfinityRouterRespVO router = routerService.queryOneApi(routerParam);
        result.setRouter(router);
        return result;
    }

}
