/*
 * Sends HTTP requests through the Spring context's RestTemplate and returns the response bodies as
 * strings. Each public send method builds an HttpEntity with a Content-Type header, adds the
 * caller's headers through addHeaders, and then has the RestTemplate perform a GET, a form POST or
 * a JSON POST. The template is looked up lazily and held in a static field, so every instance
 * shares it.
 */
package com.dortera.cbpl.tool.core.http;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.extra.spring.SpringUtil;
import cn.hutool.http.HttpUtil;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

@Component
public class RestWrapper {

    /**
     * Static, so all instances share it; it is set on the first call to getInstance.
     */
    private static RestTemplate restTemplate;

    private static RestTemplate getInstance() {
        if (restTemplate == null) {
            // Needs the Spring context to be reachable through SpringUtil and to hold a single
            // RestTemplate bean; otherwise the lookup throws.
            restTemplate = SpringUtil.getBean(RestTemplate.class);
        }
        return restTemplate;
    }

    public String get(String url, Map<String, Object> reqObj) {
        // Passing null headers means only the default JSON Content-Type is sent.
        return get(url, reqObj, null);
    }

    public String get(String url, Map<String, Object> reqObj, Map<String, String> addHeaders) {
        /*将请求参数拼装到 url */
        String queryParams = HttpUtil.toParams(reqObj, StandardCharsets.UTF_8);
        // The query is appended after "?", so url should carry no query of its own; for example,
        // {a=1, b=2} gives url + "?a=1&b=2".
        String requestUrl = url + "?" + queryParams;
        /*对请求的封装处理*/
        HttpEntity<String> entity = getMethodHttpEntity(addHeaders);
        /*发送GET请求并返回结果，返回结果的反序列化类型为String类型*/
        ResponseEntity<String> exchange = getInstance().exchange(URI.create(requestUrl), HttpMethod.GET, entity, String.class);
        // Only the body is returned; the status code and response headers are discarded.
        return exchange.getBody();
    }

    public String postFormData(String requestUrl, Map<String, Object> reqObj) {
        return postFormData(requestUrl, reqObj, null);
    }

    public String postFormData(String requestUrl, Map<String, Object> reqObj, Map<String, String> addHeaders) {
        // The map is sent as a multipart body, with each key as one part.
        HttpEntity<MultiValueMap<String, Object>> entity = getFormRequestHttpEntity(reqObj, "multipart/form-data", addHeaders);
        return getInstance().postForObject(requestUrl, entity, String.class);
    }

    public String postFormUrlencoded(String requestUrl, Map<String, Object> reqObj) {
        return postFormUrlencoded(requestUrl, reqObj, null);
    }

    public String postFormUrlencoded(String requestUrl, Map<String, Object> reqObj, Map<String, String> addHeaders) {
        HttpEntity<MultiValueMap<String, Object>> entity = getFormRequestHttpEntity(reqObj, "application/x-www-form-urlencoded", addHeaders);
        // Builds the entity the same way but with the url-encoded content type; postForObject
        // returns the response body converted to String.
        return getInstance().postForObject(requestUrl, entity, String.class);
    }

    public String postJsonData(String requestUrl, Map<String, Object> reqObj) {
        // Delegates to the Object overload, so the map is written as a JSON object by the
        // RestTemplate's message converters.
        return postJsonData(requestUrl, reqObj, null);
    }

    /**
     * reqObj may be any object that the RestTemplate's converters can write as JSON.
     */
    public String postJsonData(String requestUrl, Object reqObj, Map<String, String> addHeaders) {
        /*对请求的封装处理*/
        HttpEntity<?> entity = getJsonRequestHttpEntity(reqObj, addHeaders);
        /*发送POST请求并返回结果，返回结果的反序列化类型为String类型*/
        ResponseEntity<String> exchange = getInstance().exchange(requestUrl, HttpMethod.POST, entity, String.class);
        return exchange.getBody();
    }

    /**
     * 封装表单请求类型参数
     */
    public MultiValueMap<String, Object> requestBeanToFormParams(Map<String, Object> reqObj) {
        // Each entry becomes a single-valued form field; values stay objects, so the converters
        // decide how to write them.
        MultiValueMap<String, Object> multiValueMap = new LinkedMultiValueMap<>();
        for (String key : reqObj.keySet()) {
            multiValueMap.add(key, reqObj.get(key));
        }
        return multiValueMap;
    }


    /**
     * get请求请求头
     *
     * @param addHeaders 需要添加的请求头
     */
    public HttpEntity<String> getMethodHttpEntity(Map<String, String> addHeaders) {
        HttpHeaders headers = getHttpHeaders(MediaType.APPLICATION_JSON);
        addHeaders(headers, addHeaders);
        // A GET carries no body, only headers, and the JSON Content-Type is still set.
        return new HttpEntity<>(null, headers);
    }

    /**
     * 表单请求请求头
     *
     * @param addHeaders 需要添加的请求头
     */
    public HttpEntity<MultiValueMap<String, Object>> getFormRequestHttpEntity(Map<String, Object> reqObj, String contentType, Map<String, String> addHeaders) {
        HttpHeaders headers = null;
        // Only these two literal types get a headers object; within this class, callers pass only
        // these two.
        if ("application/x-www-form-urlencoded".equals(contentType)) {
            headers = getHttpHeaders(MediaType.APPLICATION_FORM_URLENCODED);
        } else if ("multipart/form-data".equals(contentType)) {
            headers = getHttpHeaders(MediaType.MULTIPART_FORM_DATA);
        }
        addHeaders(headers, addHeaders);
        // 请求参数
        MultiValueMap<String, Object> multiValueMap = requestBeanToFormParams(reqObj);
        return new HttpEntity<>(multiValueMap, headers);
    }

    /**
     * json请求请求头
     *
     * @param addHeaders 需要添加的请求头
     */
    public HttpEntity<?> getJsonRequestHttpEntity(Object obj, Map<String, String> addHeaders) {
        HttpHeaders headers = getHttpHeaders(MediaType.APPLICATION_JSON);
        addHeaders(headers, addHeaders);
        return new HttpEntity<>(obj, headers);
    }

    /**
     * HttpHeaders
     *
     * @param mediaType 请求的 content - type 信息
     */
    public HttpHeaders getHttpHeaders(MediaType mediaType) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(mediaType);
        return headers;
    }

    /**
     * 添加请求头
     *
     * @param headers    httpHeaders对象
     * @param addHeaders 需要添加的请求头
     */
    public void addHeaders(HttpHeaders headers, Map<String, String> addHeaders) {
        // A null or empty map leaves the headers unchanged.
        if (ObjectUtil.isEmpty(addHeaders)) {
            return;
        }
        for (String key : addHeaders.keySet()) {
            // The special key "Bearer-Auth" is not sent under that name; its value becomes an
            // "Authorization: Bearer <value>" header.
            if ("Bearer-Auth".equals(key)) {
                headers.setBearerAuth(addHeaders.get(key));
            } else {
                // set replaces any earlier value, so a caller-supplied Content-Type overrides the
                // one chosen by the entity builder.
                headers.set(key, addHeaders.get(key));
            }
        }

    }
}
