/*
 * Reads request data in servlet web apps: the request bound to the current thread, the client IP,
 * parameters split by source, and headers, returned as Spring MultiValueMaps or Hutool UrlQuery
 * objects. currentRequest underlies currentClientIp and currentRequestWrapper, and
 * getFormParameters builds on getQueryParameters and the servlet parameter map. The wrapper
 * overloads unwrap Spring's ServerHttpRequest and ServerHttpResponse into RequestWrapper and
 * ResponseWrapper.
 */
package com.dortera.cbpl.tool.core.http;

import cn.hutool.core.net.URLDecoder;
import cn.hutool.core.net.url.UrlBuilder;
import cn.hutool.core.net.url.UrlQuery;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.extra.servlet.ServletUtil;

import java.net.URI;
import java.util.Enumeration;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.http.server.ServletServerHttpResponse;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.StringUtils;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class HttpServletUtil {

    /**
     * 获取当前请求客户端的IP地址
     */
    public static String currentClientIp() {
        HttpServletRequest request = currentRequest();
        if (request == null) {
            return null;
        }
        return ServletUtil.getClientIP(request);
    }

    /**
     * 获取请求对象
     */
    public static HttpServletRequest currentRequest() {
        // RequestContextHolder is thread-bound, so outside a request-handling thread this is null
        // and currentClientIp and currentRequestWrapper return null too; the cast assumes
        // servlet-based attributes.
        RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
        if (requestAttributes == null) {
            return null;
        }
        return ((ServletRequestAttributes) requestAttributes).getRequest();
    }

    public static RequestWrapper currentRequestWrapper() {
        HttpServletRequest request = currentRequest();
        return ObjectUtil.isNotNull(request) ? new RequestWrapper(request) : null;
    }

    public static MultiValueMap<String, String> getParameters(HttpServletRequest request) {
        Map<String, String[]> parameterMap = request.getParameterMap();
        MultiValueMap<String, String> parameters = new LinkedMultiValueMap<>(parameterMap.size());
        parameterMap.forEach((key, values) -> {
            if (values.length > 0) {
                for (String value : values) {
                    parameters.add(key, value);
                }
            } else {
                // A key with an empty value array still gets one null entry so the key stays
                // present in the result.
                parameters.add(key, null);
            }
        });
        return parameters;
    }

    // 从url中获取查询参数
    public static MultiValueMap<String, String> getQueryParameters(HttpServletRequest request) {
        String queryString = request.getQueryString();
        if (!StringUtils.hasText(queryString)) {
            return new LinkedMultiValueMap<>(0);
        }
        // Splits the raw query before decoding, so an encoded %26 stays inside its value; the
        // limit of 2 keeps later '=' signs, e.g. a=1&&b&c=x=y gives a:[1], b:[null], c:[x=y], and
        // the empty segment is skipped.
        String[] parameterArray = queryString.split("&");
        MultiValueMap<String, String> parameters = new LinkedMultiValueMap<>(parameterArray.length);
        for (String s : parameterArray) {
            if (StringUtils.hasText(s)) {
                String[] params = s.split("=", 2);
                parameters.add(URLDecoder.decode(params[0], CharsetUtil.CHARSET_UTF_8),
                        params.length == 2 ? URLDecoder.decode(params[1], CharsetUtil.CHARSET_UTF_8) : null);
            }
        }
        return parameters;
    }

    public static UrlQuery getQueryParameters(URI uri) {
        // Both URL overloads let Hutool parse the query and decode it as UTF-8.
        UrlBuilder builder = UrlBuilder.of(uri, CharsetUtil.CHARSET_UTF_8);
        return builder.getQuery();
    }

    public static UrlQuery getQueryParameters(String httpUrl) {
        UrlBuilder builder = UrlBuilder.ofHttp(httpUrl, CharsetUtil.CHARSET_UTF_8);
        return builder.getQuery();
    }

    /**
     * The servlet parameter map mixes query and body values, so any key present in the query
     * string is dropped whole, e.g. query a=1 with body a=2&b=3 yields only b:[3]. With no query
     * string the full parameter map is returned.
     */
    public static MultiValueMap<String, String> getFormParameters(HttpServletRequest request) {
        MultiValueMap<String, String> queryParams = getQueryParameters(request);
        if (queryParams.isEmpty()) {
            return getParameters(request);
        }

        Map<String, String[]> parameterMap = request.getParameterMap();
        MultiValueMap<String, String> parameters = new LinkedMultiValueMap<>(parameterMap.size());
        parameterMap.forEach((key, values) -> {
            if (queryParams.containsKey(key)) {
                return;
            }
            if (values.length > 0) {
                for (String value : values) {
                    parameters.add(key, value);
                }
            } else {
                parameters.add(key, null);
            }
        });
        return parameters;
    }

    public static MultiValueMap<String, String> getHeaders(HttpServletRequest request) {
        // Repeated headers keep every value in arrival order under one name; 64 is only an initial
        // capacity.
        MultiValueMap<String, String> headerMap = new LinkedMultiValueMap<>(64);
        Enumeration<String> names = request.getHeaderNames();
        while (names.hasMoreElements()) {
            String name = names.nextElement();
            Enumeration<String> values = request.getHeaders(name);
            while (values.hasMoreElements()) {
                headerMap.add(name, values.nextElement());
            }
        }
        return headerMap;
    }

    public static RequestWrapper wrapper(ServerHttpRequest request) {
        // The cast requires a servlet-backed request; any other ServerHttpRequest throws
        // ClassCastException.
        ServletServerHttpRequest serverHttpRequest = (ServletServerHttpRequest) request;
        return new RequestWrapper(serverHttpRequest.getServletRequest());
    }

    public static ResponseWrapper wrapper(ServerHttpResponse response) {
        ServletServerHttpResponse serverHttpResponse = (ServletServerHttpResponse) response;
        return new ResponseWrapper(serverHttpResponse.getServletResponse());
    }

}
