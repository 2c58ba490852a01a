package com.dortera.cbpl.infinity.client.router.service;

import com.dortera.cbpl.infinity.client.router.vo.RouterAuthVO;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;

/**
 * 路由鉴权服务
 *
 */
public interface RouterAuthService {


    /**
     * 查找路由调用凭证信息
     * @param routerParam 路由入参
     * @return 路由调用时，所需的所有信息，包括路由信息、认证信息
     */
    RouterAuthVO queryRouterAuth(InfinityRouterParamVO routerParam);

}
