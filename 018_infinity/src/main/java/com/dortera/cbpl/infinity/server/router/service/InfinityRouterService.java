package com.dortera.cbpl.infinity.server.router.service;

import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.server.router.vo.resp.InfinityRouterRespVO;

/**
 * 接口定义（路由）服务
 */
public interface InfinityRouterService {

    /**
     * 按认证表id和接口编码查询一条接口定义
     */
    InfinityRouterRespVO queryOneApi(InfinityRouterParamVO routerParam);
}
