package com.dortera.cbpl.infinity.web.http.service;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpUtil;

import com.dortera.cbpl.infinity.web.common.vo.InfinityResponseVO;
import com.dortera.cbpl.infinity.web.http.param.HttpParam;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.client.RestTemplate;

/**
 * 基于 RestTemplate 的 Http 请求客户端
 */
@Component
public class RestClient {

    private static final Logger log = LoggerFactory.getLogger(RestClient.class);

    @Resource
    private RestTemplate restTemplate;

    /**
     * Http 交互
     *
     * @param param 参数
     * @return http 响应结果
     */
    public <T, K extends InfinityResponseVO> String exchange(HttpParam<T, K> param) {
        // Only GET and POST are handled; any other method throws before a request is built.
        if (param.getRequestMethod().equals(RequestMethod.GET)) {
            return get(param.getUrl(), param.getBodyMap(), param.getHeaders());
        } else if (param.getRequestMethod().equals(RequestMethod.POST)) {
            String responseStr;
            // A null or unrecognised media type falls through to JSON; only the JSON branch sends
            // getBody(), while the form branches send getBodyMap().
            if (MediaType.MULTIPART_FORM_DATA.equals(param.getMediaType())) {
                responseStr = postFormData(param.getUrl(), param.getBodyMap(), param.getHeaders());
            } else if (MediaType.APPLICATION_FORM_URLENCODED.equals(param.getMediaType())) {
                responseStr = postFormUrlencoded(param.getUrl(), param.getBodyMap(), param.getHeaders());
            } else {
                responseStr = postJsonData(param.getUrl(), param.getBody(), param.getHeaders());
            }
            return responseStr;
        } else {
            throw new RuntimeException("[INFINITY] only support: GET and POST.");
        }
    }

    /**
     * Http 交互
     *
     * @param param 参数
     * @return http 响应结果（K）
     */
    public <T, K extends InfinityResponseVO> K exchangeToBean(HttpParam<T, K> param) {
        if (ObjectUtil.isNull(param.getResponseType())) {
            throw new RuntimeException("[INFINITY] NULL OF RESPONSE_TYPE.");
        }
        // The response type is checked before exchange, so no request is sent when it is missing.
        return InfinityResponseVO.result(exchange(param), param.getResponseType());
    }

    /**
     * get 请求
     *
     * @param url       http url
     * @param reqParams 结构化请求参数
     * @return http 响应结果
     */
    public String get(String url, Map<String, Object> reqParams) {
        return get(url, reqParams, null);
    }

    /**
     * get 请求
     *
     * @param url        http url
     * @param reqParams  结构化请求参数
     * @param addHeaders 其它请求头
     * @return http 响应结果
     */
    public String get(String url, Map<String, Object> reqParams, Map<String, String> addHeaders) {
        String queryParams = HttpUtil.toParams(reqParams, StandardCharsets.UTF_8);
        // A "?" is always appended, so url must not already hold a query, and an empty parameter
        // map leaves a trailing "?".
        String requestUrl = url + "?" + queryParams;

        // GET still declares a JSON Content-Type although the entity has no body.
        HttpEntity<String> entity = this.getMethodHttpEntity(addHeaders);
        // The URI overload keeps the query exactly as HttpUtil encoded it; passing a String would
        // let RestTemplate treat it as a template and encode it again.
        return restTemplate.exchange(URI.create(requestUrl), HttpMethod.GET, entity, String.class).getBody();
    }

    /**
     * post 请求，以 form-data 的形式提交，支持文件上传
     *
     * @param requestUrl   http url
     * @param structParams 结构化请求参数
     * @return http 响应结果
     */
    public String postFormData(String requestUrl, Map<String, Object> structParams) {
        return this.postFormData(requestUrl, structParams, null);
    }

    /**
     * post 请求，以 form-data 的形式提交，支持文件上传
     *
     * @param requestUrl   http url
     * @param structParams 结构化请求参数
     * @param addHeaders   其它请求头
     * @return http 响应结果
     */
    public String postFormData(String requestUrl, Map<String, Object> structParams, Map<String, String> addHeaders) {
        // The literal must match one checked in getFormRequestHttpEntity; any other string leaves
        // the headers null.
        HttpEntity<MultiValueMap<String, Object>> httpEntity = this.getFormRequestHttpEntity(structParams, "multipart/form-data", addHeaders);
        return restTemplate.postForObject(requestUrl, httpEntity, String.class);
    }

    /**
     * post 请求 以 x-www-form-urlencoded 的形式提交，但不支持文件上传
     *
     * @param requestUrl   http url
     * @param structParams 结构化请求参数
     * @return http 响应结果
     */
    public String postFormUrlencoded(String requestUrl, Map<String, Object> structParams) {
        return this.postFormUrlencoded(requestUrl, structParams, null);
    }

    /**
     * post 请求 以 x-www-form-urlencoded 的形式提交，但不支持文件上传
     *
     * @param requestUrl   http url
     * @param structParams 结构化请求参数
     * @param addHeaders   其它请求头
     * @return http 响应结果
     */
    public String postFormUrlencoded(String requestUrl, Map<String, Object> structParams, Map<String, String> addHeaders) {
        HttpEntity<MultiValueMap<String, Object>> httpEntity = this.getFormRequestHttpEntity(structParams, "application/x-www-form-urlencoded", addHeaders);
        return restTemplate.postForObject(requestUrl, httpEntity, String.class);
    }

    /**
     * post 请求，请求参数为 json 格式
     *
     * @param requestUrl   http url
     * @param structParams 结构化请求参数
     * @return http 响应结果
     */
    public String postJsonData(String requestUrl, Map<String, Object> structParams) {
        return this.postJsonData(requestUrl, structParams, null);
    }

    /**
     * post 请求，请求参数为 json 格式
     *
     * @param requestUrl   http url
     * @param structParams 结构化请求参数
     * @param addHeaders   其它请求头
     * @return http 响应结果
     */
    public String postJsonData(String requestUrl, Object structParams, Map<String, String> addHeaders) {
        // An Object body lets exchange pass the typed body from HttpParam; the Map overload
        // delegates here.
        HttpEntity<?> httpEntity = this.getJsonRequestHttpEntity(structParams, addHeaders);
        return restTemplate.exchange(requestUrl, HttpMethod.POST, httpEntity, String.class).getBody();
    }

    /**
     * 将结构化请求参数转化成 MultiValueMap 类型的对象以供 form 表单提交
     *
     * @param structParams 结构化请求参数
     * @return 表单参数
     */
    public MultiValueMap<String, Object> requestBeanToFormParams(Map<String, Object> structParams) {
        MultiValueMap<String, Object> multiValueMap = new LinkedMultiValueMap<>();
        for (String key : structParams.keySet()) {
            // Each key gets one entry, in the map's iteration order; a collection value is added
            // as a single element, not spread into several.
            multiValueMap.add(key, structParams.get(key));
        }
        return multiValueMap;
    }

    /**
     * method 为 get 请求，构建请求头
     *
     * @param addHeaders 其它请求头（结构化参数形式）
     * @return 构建好的请求头
     */
    public HttpEntity<String> getMethodHttpEntity(Map<String, String> addHeaders) {
        // 1 设置请求头部，Content-Type 为 json
        HttpHeaders headers = getHttpHeaders(MediaType.APPLICATION_JSON);

        // 2 添加其它 headers
        this.addHeaders(headers, addHeaders);

        // 3 将请求头封装到请求对象（无请求体）
        return new HttpEntity<>(null, headers);
    }


    /**
     * form 提交 请求，构建请求头
     *
     * @param structParams 结构化请求参数
     * @param contentType  判断提交方式
     * @param addHeaders   其它请求头（结构化参数形式）
     * @return 构建好的请求头
     */
    public HttpEntity<MultiValueMap<String, Object>> getFormRequestHttpEntity(Map<String, Object> structParams, String contentType, Map<String, String> addHeaders) {
        // 1.设置请求头部，这里提交使用表单形式提交数据
        HttpHeaders headers = null;
        // Matched as exact strings; a value with extra parameters, such as a charset, matches
        // neither branch.
        if ("application/x-www-form-urlencoded".equals(contentType)) {
            headers = this.getHttpHeaders(MediaType.APPLICATION_FORM_URLENCODED);
        } else if ("multipart/form-data".equals(contentType)) {
            headers = this.getHttpHeaders(MediaType.MULTIPART_FORM_DATA);
        }

        // 2 添加其它 headers
        this.addHeaders(headers, addHeaders);

        // 3 设置请求参数
        MultiValueMap<String, Object> multiValueMap = this.requestBeanToFormParams(structParams);

        // 4 将请求数据和请求头封装到请求对象
        return new HttpEntity<>(multiValueMap, headers);
    }

    /**
     * json 提交 请求，构建请求头
     *
     * @param structParams 结构化请求参数
     * @param addHeaders   其它请求头（结构化参数形式）
     * @return 构建好的请求头
     */
    public HttpEntity<?> getJsonRequestHttpEntity(Object structParams, Map<String, String> addHeaders) {
        // 1 设置请求头部，这里提交使用 json 形式提交数据
        HttpHeaders headers = this.getHttpHeaders(MediaType.APPLICATION_JSON);

        // 2 添加其它 headers
        this.addHeaders(headers, addHeaders);

        // 3 将请求数据和请求头封装到请求对象
        return new HttpEntity<>(structParams, headers);
    }

    /***
     * 返回请求头
     *
     * @param mediaType 媒体对象
     * @return 配置好的请求头
     */
    public HttpHeaders getHttpHeaders(MediaType mediaType) {
        // A new HttpHeaders per call keeps requests from sharing header state.
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(mediaType);
        return headers;
    }

    /**
     * 将一个结构化请求头添加到 HttpHeaders 类对象中，键为 Bearer-Auth 时按 Bearer 认证设置
     *
     * @param headers    HttpHeaders 类型的请求头对象
     * @param addHeaders addHeaders 结构化请求头
     */
    public void addHeaders(HttpHeaders headers, Map<String, String> addHeaders) {
        // A null or empty map leaves the headers untouched.
        if (ObjectUtil.isEmpty(addHeaders)) {
            return;
        }

        // Bearer-Auth 转为 Authorization: Bearer，其余原样设置
        for (String key : addHeaders.keySet()) {
            // This runs after Content-Type is set, and set() replaces existing values, so a
            // Content-Type entry here overrides the default. Bearer-Auth becomes Authorization:
            // Bearer <value>.
            if ("Bearer-Auth".equals(key)) {
                headers.setBearerAuth(addHeaders.get(key));
            } else {
                headers.set(key, addHeaders.get(key));
            }
        }
    }


}
