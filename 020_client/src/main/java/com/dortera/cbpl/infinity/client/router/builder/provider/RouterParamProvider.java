/*
 * Contract for building the HttpParam of a routed call. RouterParamResolver invokes it through
 * UnicomClient with the route's parse method name, and an implementation carries an @UnicomTag
 * matching such a name, as GeneralParamProvider does with GENERAL.
 */
package com.dortera.cbpl.infinity.client.router.builder.provider;

import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.web.common.vo.InfinityResponseVO;
import com.dortera.cbpl.infinity.web.http.param.HttpParam;
import com.dortera.cbpl.unicom.adapter.SpecifyAdapter;
import com.dortera.cbpl.unicom.annotation.Unicom;

@Unicom(adapter = SpecifyAdapter.class)
public interface RouterParamProvider {

    /**
     * 构建 HttpParam
     */
    <T, K extends InfinityResponseVO> HttpParam<T, K> builder(InfinityRouterParamVO param,
                                                              Object requestBody,
                                                              Class<T> resultType,
                                                              Class<K> responseType);
}
