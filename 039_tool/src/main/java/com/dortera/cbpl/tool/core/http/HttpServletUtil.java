/*
 * Reads data from servlet requests: the request bound to the current thread, the client IP,
 * headers, and parameters split into query-string and form parameters. getFormParameters combines
 * getQueryParameters with the servlet parameter map and removes every key that also appears in the
 * query string. The wrapper methods unwrap Spring's servlet-backed request and response into
 * RequestWrapper and ResponseWrapper.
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
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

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

/**
 * http 工具类
 *
 */
public class HttpServletUtil {

    public static String currentClientIp() {
        HttpServletRequest request = currentRequest();
        if (request == null) {
            // Returns null when no request is bound to the calling thread, for example outside
            // request handling.
            return null;
        }

        return ServletUtil.getClientIP(request);
    }

    public static HttpServletRequest currentRequest() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (attributes == null) {
            return null;
        }
        // Assumes the bound attributes are servlet-based; any other kind makes this cast throw
        // ClassCastException.
        return ((ServletRequestAttributes) attributes).getRequest();
    }

    public static RequestWrapper currentRequestWrapper() {
        HttpServletRequest servletRequest = currentRequest();
        return ObjectUtil.isNotNull(servletRequest) ? new RequestWrapper(servletRequest) : null;
    }

    public static MultiValueMap<String, String> getParameters(HttpServletRequest request) {
        Map<String, String[]> parameterMap = request.getParameterMap();
        MultiValueMap<String, String> parameters = new LinkedMultiValueMap<>(parameterMap.size());
        parameterMap.forEach((key, values) -> {
            // A key with an empty value array is kept with one null value, so it still shows up in
            // the map.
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

    public static MultiValueMap<String, String> getQueryParameters(HttpServletRequest request) {
        String queryString = request.getQueryString();
        if (!StringUtils.hasText(queryString)) {
            return new LinkedMultiValueMap<>(0);
        }
        // Parsed by hand with no URL-decoding, so keys and values stay percent-encoded.
        String[] parameterArray = queryString.split("&");
        MultiValueMap<String, String> parameters = new LinkedMultiValueMap<>(parameterArray.length);
        for (String s : parameterArray) {
            if (StringUtils.hasText(s)) {
                String[] params = s.split("=");
                // A pair that does not split into exactly two parts gets null: "a=1&b=&c" gives
                // a=[1], b=[null], c=[null], because "b=".split("=") drops the trailing empty
                // string.
                parameters.add(params[0], params.length == 2 ? params[1] : null);
            }
        }
        return parameters;
    }

    public static UrlQuery getQueryParameters(URI uri) {
        // Hutool's UrlBuilder parses the query, using UTF-8 as its charset.
        UrlBuilder builder = UrlBuilder.of(uri, CharsetUtil.CHARSET_UTF_8);
        return builder.getQuery();
    }

    public static UrlQuery getQueryParameters(String httpUrl) {
        UrlBuilder builder = UrlBuilder.ofHttp(httpUrl, CharsetUtil.CHARSET_UTF_8);
        return builder.getQuery();
    }

    public static MultiValueMap<String, String> getFormParameters(HttpServletRequest request) {
        // 排除查询串中的参数，只保留表单参数
        MultiValueMap<String, String> queryParams = getQueryParameters(request);
        if (queryParams.isEmpty()) {
            // With no query string, every parameter in the servlet map counts as a form parameter.
            return getParameters(request);
        }
        Set<String> queryKeys = new HashSet<>();
        // Query keys are decoded here because getQueryParameters leaves them encoded, while the
        // servlet parameter map holds decoded names.
        for (String name : queryParams.keySet()) {
            queryKeys.add(URLDecoder.decode(name, CharsetUtil.CHARSET_UTF_8));
        }
        Map<String, String[]> parameterMap = request.getParameterMap();
        MultiValueMap<String, String> parameters = new LinkedMultiValueMap<>(parameterMap.size());
        parameterMap.forEach((key, values) -> {
            // A key found in the query string is dropped whole, even if the body also sent values
            // for it.
            if (queryKeys.contains(key)) {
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
        // 64 is only an initial capacity; any number of headers fits.
        MultiValueMap<String, String> headerMap = new LinkedMultiValueMap<>(64);
        Enumeration<String> names = request.getHeaderNames();
        while (names.hasMoreElements()) {
            String name = names.nextElement();
            Enumeration<String> values = request.getHeaders(name);
            while (values.hasMoreElements()) {
                // A repeated header keeps every value, in the order the container returns them.
                headerMap.add(name, values.nextElement());
            }
        }
        return headerMap;
    }

    public static RequestWrapper wrapper(ServerHttpRequest request) {
        // Works only for servlet-backed requests; any other ServerHttpRequest type makes the cast
        // throw ClassCastException.
        ServletServerHttpRequest serverHttpRequest = (ServletServerHttpRequest) request;
        return new RequestWrapper(serverHttpRequest.getServletRequest());
    }

    public static ResponseWrapper wrapper(ServerHttpResponse response) {
        // Follows the same cast rule as for requests; the returned wrapper buffers whatever is
        // written to it.
        ServletServerHttpResponse serverHttpResponse = (ServletServerHttpResponse) response;
        return new ResponseWrapper(serverHttpResponse.getServletResponse());
    }

}
