/*
 * Wraps a Spring RestTemplate for GET, form and JSON POST calls that return the response body as a
 * String. Each call builds an HttpEntity through getHttpHeaders and addHeaders, then sends it with
 * the RestTemplate bean named phoenixRestTemplate. That template is looked up from the Spring
 * context on first use and cached in a static field shared by all instances, so the context must
 * be ready before the first call.
 */
package com.dortera.cbpl.tool.core.http;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpUtil;

import com.dortera.cbpl.tool.extra.spring.SpringUtils;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * RestTemplate 封装类，方便调用
 */
@Component
public class RestWrapper {
    /**
     * 注册RestTemplate
     */
    private static RestTemplate restTemplate;

    private static RestTemplate getInstance() {
        if (restTemplate == null) {
            restTemplate = (RestTemplate) SpringUtils.getBean("phoenixRestTemplate");
        }
        return restTemplate;
    }

    /**
     * 针对需要URL参数进行Get方式调用
     * 该调用不携带请求头
     */
    public String get(String url, Map<String, Object> reqObj) {
        // Passing null extras means only the JSON content type header is sent.
        return this.get(url, reqObj, null);
    }

    /**
     * 针对需要URL参数进行Get方式调用
     * 該调用带请求头
     */
    public String get(String url, Map<String, Object> reqObj, Map<String, String> addHeaders) {
        // HttpUtil.toParams encodes the map as a UTF-8 query string, e.g. {a=1} gives a=1 and the
        // request goes to url?a=1.
        String queryParams = HttpUtil.toParams(reqObj, StandardCharsets.UTF_8);
        //拼接URL参数
        String requestUrl = url + "?" + queryParams;

        /**
         * 内容
         */
        HttpEntity<String> entity = getMethodHttpEntity(addHeaders);
        // Passing a URI rather than a String keeps RestTemplate from expanding or re-encoding the
        // already encoded query.
        return getInstance().exchange(URI.create(requestUrl), HttpMethod.GET, entity, String.class).getBody();
    }

    public String postFormData(String requestUrl, Map<String, Object> reqObj) {
        return postFormData(requestUrl, reqObj, null);
    }

    public String postFormData(String requestUrl, Map<String, Object> reqObj, Map<String, String> addHeaders) {
        HttpEntity<MultiValueMap<String, Object>> entity = getFormRequestHttpEntity(reqObj, "multipart/form-data", addHeaders);
        // postForObject returns the converted body directly, the same result the other calls get
        // from exchange(...).getBody().
        return getInstance().postForObject(requestUrl, entity, String.class);
    }

    public String postFormUrlencoded(String requestUrl, Map<String, Object> reqObj) {
        return postFormUrlencoded(requestUrl, reqObj, null);
    }

    public String postFormUrlencoded(String requestUrl, Map<String, Object> reqObj, Map<String, String> addHeaders) {
        HttpEntity<MultiValueMap<String, Object>> entity = getFormRequestHttpEntity(reqObj, "application/x-www-form-urlencoded", addHeaders);
        return getInstance().postForObject(requestUrl, entity, String.class);
    }

    public String postJsonData(String requestUrl, Map<String, Object> reqObj) {
        return postJsonData(requestUrl, reqObj, null);
    }

    /**
     * The two-argument overload passes its Map here, and the RestTemplate's message converters
     * write the body as JSON per the Content-Type.
     */
    public String postJsonData(String requestUrl, Object reqObj, Map<String, String> addHeaders) {
        HttpEntity<?> entity = getJsonRequestHttpEntity(reqObj, addHeaders);
        return getInstance().exchange(requestUrl, HttpMethod.POST, entity, String.class).getBody();
    }

    /**
     * 将请求参数转换为MultiValueMap
     */
    public MultiValueMap<String, Object> requestBeanToFormParams(Map<String, Object> reqObj) {
        // Each key gets exactly one value, even when that value is a collection; a null map throws
        // NullPointerException.
        MultiValueMap<String, Object> multiValueMap = new LinkedMultiValueMap<>();

        for (String key : reqObj.keySet()) {
            multiValueMap.add(key, reqObj.get(key));
        }

        return multiValueMap;
    }

    /**
     * GET方式调用带请求头
     */
    public HttpEntity<String> getMethodHttpEntity(Map<String, String> addHeaders) {
        // The GET entity has no body but still sends Content-Type application/json plus any extra
        // headers.
        HttpHeaders headers = getHttpHeaders(MediaType.APPLICATION_JSON);
        addHeaders(headers, addHeaders);
        return new HttpEntity<String>(null, headers);
    }

    /**
     * 获取HttpEntity，用于 application/x-www-form-urlencoded 或 multipart/form-data 方式调用
     */
    public HttpEntity<MultiValueMap<String, Object>> getFormRequestHttpEntity(Map<String, Object> reqObj, String contentType,
                                                                              Map<String, String> addHeaders) {

        HttpHeaders headers = null;

        //application/x-www-form-urlencoded
        if ("application/x-www-form-urlencoded".equals(contentType)) {
            headers = getHttpHeaders(MediaType.APPLICATION_FORM_URLENCODED);
        } else if ("multipart/form-data".equals(contentType)) {
            headers = getHttpHeaders(MediaType.MULTIPART_FORM_DATA);
        }
        addHeaders(headers, addHeaders);

        MultiValueMap<String, Object> multiValueMap = requestBeanToFormParams(reqObj);
        return new HttpEntity<MultiValueMap<String, Object>>(multiValueMap, headers);
    }

    /**
     * 获取HttpEntity，用于方式为application/json方式调用
     */
    public HttpEntity<?> getJsonRequestHttpEntity(Object obj, Map<String, String> addHeaders) {
        HttpHeaders headers = getHttpHeaders(MediaType.APPLICATION_JSON);
        addHeaders(headers, addHeaders);
        return new HttpEntity<Object>(obj, headers);
    }

    /**
     * 设置请求类型为MediaType
     */
    public HttpHeaders getHttpHeaders(MediaType mediaType) {
        HttpHeaders headers = new HttpHeaders();
        // 请求头设置
        headers.setContentType(mediaType);
        return headers;
    }

    /**
     * 在请求中追加HEADER
     */
    public void addHeaders(HttpHeaders headers, Map<String, String> addHeaders) {
        // Null or empty extras leave the headers unchanged.
        if (ObjectUtil.isEmpty(addHeaders)) {
            return;
        } else {
            for (String key : addHeaders.keySet()) {
                // The key Bearer-Auth is not sent literally; setBearerAuth turns {Bearer-Auth=abc}
                // into Authorization: Bearer abc.
                if ("Bearer-Auth".equals(key)) {
                    headers.setBearerAuth(addHeaders.get(key));
                    continue;
                }
                // set replaces existing values, so an extra header can override the Content-Type
                // chosen earlier.
                headers.set(key, addHeaders.get(key));
            }
        }
    }
}
