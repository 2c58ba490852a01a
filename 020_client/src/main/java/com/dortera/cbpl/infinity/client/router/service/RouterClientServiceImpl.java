/*
 * Sends HTTP calls described by router parameters to downstream systems and shapes their replies.
 * Each public method first checks the global client switch. It then has RouterParamResolver turn
 * the router parameters and body into an HttpParam holding the URL, headers and body. RestClient
 * performs the call, except for streams, which go through RestTemplate as a GET with the body
 * turned into a query string. On failure, query throws, send returns an error response of the
 * requested type, exchange returns an empty string and exchangeStream returns null.
 */
package com.dortera.cbpl.infinity.client.router.service;

import cn.hutool.core.lang.Assert;
import cn.hutool.http.HttpUtil;

import com.dortera.cbpl.infinity.client.config.InfinityClientProperties;
import com.dortera.cbpl.infinity.client.router.builder.RouterParamResolver;
import com.dortera.cbpl.infinity.server.router.vo.param.InfinityRouterParamVO;
import com.dortera.cbpl.infinity.web.common.vo.InfinityResponseVO;
import com.dortera.cbpl.infinity.web.http.param.HttpParam;
import com.dortera.cbpl.infinity.web.http.service.RestClient;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.core.http.RestWrapper;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Slf4j
@Service
public class RouterClientServiceImpl implements RouterClientService {

    private final RouterParamResolver routerParamResolver;

    private final RestWrapper restWrapper;

    private final RestClient infinityRestClient;

    /**
     * This is field-injected, unlike the constructor-supplied collaborators, and only
     * exchangeStream uses it.
     */
    @Autowired
    private RestTemplate restTemplate;

    @Override
    public <T, K extends InfinityResponseVO> List<T> query(InfinityRouterParamVO routerParam, Map<String, Object> requestBody, Class<T> resultType, Class<K> responseType) {

        // Hutool's Assert throws when the switch is off, before any parsing or network work.
        Assert.isTrue(InfinityClientProperties.INFINITY_CLIENT_ENABLED, "[PHOENIX-INFINITY] client disabled.");

        HttpParam<T, K> params = routerParamResolver.parse(routerParam, requestBody, resultType, responseType);
        try {
            K response = infinityRestClient.exchangeToBean(params);
            // Only a response that passes the success check with "S" is mapped; any other reply
            // falls through to the error log and an empty list.
            if (InfinityResponseVO.success(response, "S")) {
                List<Map<String, Object>> entities = response.getData();
                log.trace("[INFINITY-HTTP] RESULT LIST: {}", entities);
                // Converts each raw map into resultType, so two maps give a two-element list of T.
                return BeanUtils.toList(entities, params.getResultType());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from the conversion above, is rethrown wrapped with the
            // URL, so callers see a failure rather than an empty list.
            throw new IllegalStateException("[HTTP-REQ] QUERY FAIL. URL(" + params.getUrl() + ")", e);
        }
        log.error("[INFINITY-HTTP] QUERY FAIL. URL({}), PARAMS:({})", params.getUrl(), BeanUtils.toJsonStr(params.getBody()));
        // Reached when the call completed but the response did not pass the success check.
        return Collections.emptyList();
    }

    @Override
    public <K extends InfinityResponseVO> K send(InfinityRouterParamVO routerParam, Map<String, Object> requestBody, Class<K> responseType) {
        return sendObj(routerParam, requestBody, responseType);
    }

    @Override
    public <K extends InfinityResponseVO> K send(InfinityRouterParamVO routerParam, List<Map<String, Object>> requestBody, Class<K> responseType) {
        return sendObj(routerParam, requestBody, responseType);
    }

    /**
     * Shared body of both send overloads. The body is typed Object so a single map and a list of
     * maps follow one path. No resultType is passed because only the response entity is returned.
     */
    private <K extends InfinityResponseVO> K sendObj(InfinityRouterParamVO routerParam, Object requestBody, Class<K> responseType) {

        Assert.isTrue(InfinityClientProperties.INFINITY_CLIENT_ENABLED, "[PHOENIX-INFINITY] client disabled.");

        HttpParam<?, K> params = routerParamResolver.parse(routerParam, requestBody, null, responseType);
        try {
            return infinityRestClient.exchangeToBean(params);
        } catch (Exception e) {
            String message = ExceptionUtils.formatException(e);
            e.printStackTrace();
            log.error("[INFINITY-HTTP] PUT FAIL. URL({}), PARAMS:({})", params.getUrl(), BeanUtils.toJsonStr(params.getBody()));
            InfinityResponseVO error = InfinityResponseVO.error(message);
            // Serializes the generic error response to JSON and reads it back as responseType, so
            // the caller receives an instance of the requested subclass.
            return BeanUtils.toBean(BeanUtils.toJsonStr(error), responseType);
        }
    }

    @Override
    public String exchange(InfinityRouterParamVO routerParam, Map<String, Object> requestBody) {

        Assert.isTrue(InfinityClientProperties.INFINITY_CLIENT_ENABLED, "[PHOENIX-INFINITY] client disabled.");

        // Both type arguments are null because the raw reply text is returned without mapping.
        HttpParam<Object, InfinityResponseVO> params = routerParamResolver.parse(routerParam, requestBody, null, null);
        try {
            return infinityRestClient.exchange(params);
        } catch (Exception e) {
            e.printStackTrace();
            log.error("[INFINITY-HTTP] PUT FAIL. URL({}), PARAMS:({})", params.getUrl(), BeanUtils.toJsonStr(params.getBody()));
            // An empty string is this method's failure value.
            return "";
        }
    }

    @Override
    public Resource exchangeStream(InfinityRouterParamVO routerParam, Map<String, Object> requestBody) {

        Assert.isTrue(InfinityClientProperties.INFINITY_CLIENT_ENABLED, "[PHOENIX-INFINITY] client disabled.");

        HttpParam<Object, InfinityResponseVO> params = routerParamResolver.parse(routerParam, requestBody, null, null);
        try {
            // Encodes the body map as UTF-8 query parameters, so a map with a=1 and b=2 gives
            // a=1&b=2.
            String queryParams = HttpUtil.toParams(params.getBodyMap(), StandardCharsets.UTF_8);
            // The "?" is always appended, so an empty map yields a URL ending in "?".
            String requestUrl = params.getUrl() + "?" + queryParams;
            // The resolved headers are wrapped in an entity suited to a GET request.
            HttpEntity<String> entity = restWrapper.getMethodHttpEntity(params.getHeaders());
            // Asking RestTemplate for a Resource returns the reply body as a stream source instead
            // of parsing it.
            return restTemplate.exchange(URI.create(requestUrl), HttpMethod.GET, entity, Resource.class).getBody();
        } catch (Exception e) {
            e.printStackTrace();
            log.error("[INFINITY-HTTP] PUT FAIL. URL({}), PARAMS:({})", params.getUrl(), BeanUtils.toJsonStr(params.getBody()));
            // Null is the failure value for streams, so callers must check it before reading.
            return null;
        }
    }

    /**
     * restTemplate is not set here; Spring injects it after construction.
     */
    public RouterClientServiceImpl(final RouterParamResolver routerParamResolver, final RestWrapper restWrapper, final RestClient infinityRestClient) {
        this.routerParamResolver = routerParamResolver;
        this.restWrapper = restWrapper;
        this.infinityRestClient = infinityRestClient;
    }
}
