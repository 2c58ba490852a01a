/*
 * Declares how an InfinityRouterParamVO and a caller-supplied context of type R are turned into an
 * HttpParam typed by the given request and response classes.
 */
package com.dortera.cbpl.infinity.client.router.builder.impl;

import com.dortera.cbpl.infinity.client.router.builder.adapter.RouterParamAdapter;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.web.common.vo.InfinityResponseVO;
import com.dortera.cbpl.infinity.web.http.param.HttpParam;
import com.dortera.cbpl.unicom.annotation.Unicom;

/**
 * RouterParamAdapter picks the one implementation whose tag matches the current one, and throws a
 * BusinessException when none does.
 */
@Unicom(adapter = RouterParamAdapter.class)
public interface RouterParamParse<R> {
    <T, K extends InfinityResponseVO> HttpParam<T, K> routerParamBuilder(InfinityRouterParamVO routerParam, R context, Class<T> requestClass, Class<K> responseClass);
}
