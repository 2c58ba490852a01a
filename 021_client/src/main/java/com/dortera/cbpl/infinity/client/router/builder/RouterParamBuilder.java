package com.dortera.cbpl.infinity.client.router.builder;

import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.web.common.vo.ResponseVO;
import com.dortera.cbpl.infinity.web.http.param.HttpParam;
import com.dortera.cbpl.unicom.annotation.Unicom;

/**
 * HTTP请求参数设计
 *
 */
@Unicom
public interface RouterParamBuilder<R> {

    /**
     * 查询参数生成
     * @param routerParam 路由入参
     * @param requestBody 请求参数
     * @param resultType 结果类型
     * @param responseType 接口响应类型
     * @return HTTP请求参数
     */
    <T, K extends ResponseVO> HttpParam<T, K> routerParamBuilder(InfinityRouterParamVO routerParam, R requestBody, Class<T> resultType, Class<K> responseType);

}
