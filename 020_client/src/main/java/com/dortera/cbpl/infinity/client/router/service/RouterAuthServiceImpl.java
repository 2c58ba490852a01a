/*
 * Resolves router auth details in two dependent lookups. It fetches one platform auth record for
 * the given router parameters and maps it into a RouterAuthVO. It then writes that auth's id into
 * the same parameter object, queries the matching API route with it, and attaches the route to the
 * result. The auth lookup must therefore run before the route lookup.
 */
package com.dortera.cbpl.infinity.client.router.service;

import com.dortera.cbpl.infinity.client.router.convert.RouterConvert;
import com.dortera.cbpl.infinity.client.router.vo.RouterAuthVO;
import com.dortera.cbpl.infinity.server.platform.service.InfinityPlatformService;
import com.dortera.cbpl.infinity.server.platform.vo.resp.InfinityPlatformRespVO;
import com.dortera.cbpl.infinity.server.router.service.InfinityRouterService;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.server.router.vo.resp.InfinityRouterRespVO;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class RouterAuthServiceImpl implements RouterAuthService {

    private final InfinityRouterService routerService;

    private final InfinityPlatformService platformService;

    @Override
    public RouterAuthVO queryRouterAuth(InfinityRouterParamVO routerParam) {

        InfinityPlatformRespVO auth = platformService.queryOneAuth(routerParam);

        RouterAuthVO result = RouterConvert.INSTANCE.authToDTO(auth);

        // This changes the caller's parameter object; the route query below depends on the auth id
        // being set first.
        routerParam.setAuthId(auth.getId());

        InfinityRouterRespVO router = routerService.queryOneApi(routerParam);
        result.setRouter(router);

        return result;
    }

    public RouterAuthServiceImpl(final InfinityRouterService routerService, final InfinityPlatformService platformService) {
        this.routerService = routerService;
        this.platformService = platformService;
    }
}
