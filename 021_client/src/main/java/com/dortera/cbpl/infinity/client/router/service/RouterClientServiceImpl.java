/*
 * Runs routed HTTP calls: each method has the param builder turn the route request into an
 * HttpParam, then sends it through the RestClient, or through a RestTemplate for streams. Failures
 * differ per method: query rethrows, send returns an error response, exchange returns an empty
 * string and exchangeStream returns null.
 */
package com.dortera.cbpl.infinity.client.router.service;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.dortera.cbpl.infinity.client.router.builder.RouterParamBuilder;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.web.common.vo.ResponseVO;
import com.dortera.cbpl.infinity.web.http.param.HttpParam;
import com.dortera.cbpl.infinity.web.http.service.RestClient;
import com.dortera.cbpl.tool.core.bean.BeanUtils;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 路由客户端服务实现（默认）
 * <p>
 * REST_TEMPLATE
 * </p>
 *
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class RouterClientServiceImpl implements RouterClientService {

    /**
     * Declared without a type argument, so both maps and lists of maps pass as the request body.
     */
    private final RouterParamBuilder routerParamBuilder;
    private final RestClient restClient;

    /**
     * Used only by exchangeStream, which needs a Resource body rather than a mapped bean.
     */
    @Autowired
    private RestTemplate restTemplate;

    @Override
    public <T, K extends ResponseVO> List<T> query(InfinityRouterParamVO param, Map<String, Object> requestBody, Class<T> resultType, Class<K> responseType) {
        HttpParam<T, K> routerParam = routerParamBuilder.routerParamBuilder(param, requestBody, resultType, responseType);
        try {
            K response = restClient.exchangeToBean(routerParam);
            // Only a response judged successful against the code "S" is converted; anything else
            // falls through to the error log and an empty list.
            if (ResponseVO.success(response, "S")) {
                List<Map<String, Object>> entities = response.getData();
                log.trace("[HTTP-REQ] RESULT LIST: {}", entities);
                // Each map in the data list becomes one object of the requested result type.
                return BeanUtils.toList(entities, routerParam.getResultType());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, in the call or in converting the data, is rethrown with the URL, so
            // callers get an exception rather than an empty list.
            throw new IllegalStateException("[HTTP-REQ] QUERY FAIL. URL(" + routerParam.getUrl() + ")", e);
        }
        log.error("[HTTP-REQ] QUERY FAIL. URL({}), PARAMS:({})", routerParam.getUrl(), JSON.toJSONString(routerParam.getBody()));
        return Collections.emptyList();
    }

    @Override
    public <K extends ResponseVO> K send(InfinityRouterParamVO param, Map<String, Object> requestBody, Class<K> responseType) {
        // Both send overloads share sendObj, so a single map and a list of maps go out the same
        // way.
        return sendObj(param, requestBody, responseType);
    }

    @Override
    public <K extends ResponseVO> K send(InfinityRouterParamVO param, List<Map<String, Object>> requestBody, Class<K> responseType) {
        return sendObj(param, requestBody, responseType);
    }

    /**
     * 通过Object提交路由请求.
     * 提供数组、对象提交功能
     *
     * @param param        请求入参
     * @param requestBody  请求体
     * @param responseType 响应类型
     * @param <K>          结果类型
     * @return 返回结果类型
     */
    private <K extends ResponseVO> K sendObj(InfinityRouterParamVO param, Object requestBody, Class<K> responseType) {
        // No result type is passed, so the reply is mapped only to the response type.
        HttpParam<?, K> routerParam = routerParamBuilder.routerParamBuilder(param, requestBody, null, responseType);
        try {
            return restClient.exchangeToBean(routerParam);
        } catch (Exception e) {
            String message = e.getMessage();
            e.printStackTrace();
            // The exception message is then wrapped in ResponseVO.error and copied into the
            // caller's response type, so callers receive an error response instead of an
            // exception.
            log.error("[HTTP-REQ] PUT FAIL. URL({}), PARAMS:({})", routerParam.getUrl(), JSON.toJSONString(routerParam.getBody()));
            // 异常转化为错误响应返回
            return BeanUtil.toBean(ResponseVO.error(message), responseType);
        }
    }

    @Override
    public String exchange(InfinityRouterParamVO param, Map<String, Object> requestBody) {
        HttpParam<?, ResponseVO> routerParam = routerParamBuilder.routerParamBuilder(param, requestBody, null, null);
        try {
            return restClient.exchange(routerParam);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("[HTTP-REQ] PUT FAIL. URL({}), PARAMS:({})", routerParam.getUrl(), JSON.toJSONString(routerParam.getBody()));
        }
        // Reached only after a caught exception; a successful call that returns an empty string
        // looks the same to the caller.
        return "";
    }

    @Override
    public Resource exchangeStream(InfinityRouterParamVO param, Map<String, Object> requestBody) {
        HttpParam<?, ResponseVO> routerParam = routerParamBuilder.routerParamBuilder(param, requestBody, null, null);
        try {
            // The body goes out as a query string on a GET: for a body map holding a=1 and b=2 the
            // URL becomes url?a=1&b=2, with pair order following the map.
            String queryParams = HttpUtil.toParams(routerParam.getBodyMap(), StandardCharsets.UTF_8);
            String requestUrl = routerParam.getUrl() + "?" + queryParams;
            HttpEntity<String> entity = restClient.getMethodHttpEntity(routerParam.getHeaders());
            Resource body = restTemplate.exchange(URI.create(requestUrl), HttpMethod.GET, entity, Resource.class).getBody();
            return body;
        } catch (Exception e) {
            e.printStackTrace();
            log.error("[HTTP-REQ] PUT FAIL. URL({}), PARAMS:({})", routerParam.getUrl(), JSON.toJSONString(routerParam.getBody()));
        }
        // Reached only after a caught exception, so null signals failure to the caller.
        return null;
    }

}
