package com.dortera.cbpl.infinity.client.router.service;

import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.web.common.vo.InfinityResponseVO;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.springframework.core.io.Resource;

/**
 * Client for calling downstream systems through a router config: typed list query, typed send, raw
 * JSON or raw stream.
 */
public interface RouterClientService {

    /**
     * http模式请求下游系统，查询列表
     *
     * @param <T>          返回数据对象
     * @param requestBody  封装 Http请求参数
     * @param resultType   返回数据类型
     * @param responseType 返回实体类型
     * @return result 返回数据，以泛型数组形式返回
     */
    <T, K extends InfinityResponseVO> List<T> query(InfinityRouterParamVO routerParam, Map<String, Object> requestBody, Class<T> resultType, Class<K> responseType);

    /**
     * http模式请求下游系统，具体逻辑由下游制定
     *
     * @param <K>          返回实体类型
     * @param requestBody  Http封装请求参数
     * @param callback     response回调
     * @param responseType 返回实体类型
     * @return result
     */
    default <T, K extends InfinityResponseVO> K send(InfinityRouterParamVO routerParam, Map<String, Object> requestBody, Class<K> responseType, String bizKey, Consumer<K> callback) {
        // Sends first, then sets bizKey and passes the response to callback before returning it,
        // all on the caller's thread.
        K response = send(routerParam, requestBody, responseType);
        response.setBizKey(bizKey);
        // callback sees the same instance that is returned, so changes it makes are visible to the
        // caller.
        callback.accept(response);
        return response;
    }

    /**
     * http模式请求下游系统，具体逻辑由下游制定
     *
     * @param <K>          返回数据对象
     * @param requestBody  Http请求封装参数
     * @param responseType 返回实体类型
     * @return result
     */
    <K extends InfinityResponseVO> K send(InfinityRouterParamVO routerParam, Map<String, Object> requestBody, Class<K> responseType);

    /**
     * http模式请求下游系统，具体逻辑由下游制定
     *
     * @param <K>          返回数据对象
     * @param requestBody  Http请求封装参数
     * @param responseType 返回实体类型
     * @return result
     */
    <K extends InfinityResponseVO> K send(InfinityRouterParamVO routerParam, List<Map<String, Object>> requestBody, Class<K> responseType);

    /**
     * 获取原始结果数据
     *
     * @param requestBody 请求参数
     * @return 原始返回JSON数据
     */
    String exchange(InfinityRouterParamVO routerParam, Map<String, Object> requestBody);

    /**
     * 获取原始结果流
     *
     * @param requestBody 请求参数
     * @return resource
     */
    Resource exchangeStream(InfinityRouterParamVO routerParam, Map<String, Object> requestBody);

}
