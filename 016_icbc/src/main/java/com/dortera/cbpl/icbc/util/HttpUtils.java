/*
 * Sends HTTP requests and returns the response body as UTF-8 text. For a POST, a string parameter
 * is sent as it is. Any other object becomes JSON or a form query string, depending on the input
 * type, and service sets the matching Content-Type. Every request ends in service, which opens one
 * connection per call, disconnects when done, and rethrows any failure as a RuntimeException.
 */
package com.dortera.cbpl.icbc.util;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StreamUtils;

/**
 * Http请求工具类
 *
 */
public class HttpUtils {

    private static final Logger logger = LoggerFactory.getLogger(HttpUtils.class);

    public static final String POST_METHOD = "post";
    public static final String JSON_INPUT = "json";

    public static String post(String webUrl, String testUrl, String inType, String param, String token) {
        logger.debug("webUrl: {} \n testUrl: {} \n inType: {} \n param: {} ", webUrl, testUrl, inType, param);
        testUrl = tokenToUrl(token, testUrl);
        return post(webUrl + "/" + testUrl, inType, param);
    }

    /**
     * A null or String param is sent unchanged. When inType is "json" in any case, other objects
     * are serialized by JsonUtil.beanToString; with any other inType they become form pairs
     * through toParam.
     */
    public static String post(String httpUrl, String inType, Object param) {
        String strParam;
        if (param == null || (param instanceof String)) {
            strParam = (String) param;
        } else {
            if (inType != null && JSON_INPUT.equalsIgnoreCase(inType)) {
                strParam = JsonUtil.beanToString(param);
            } else {
                strParam = toParam(param);
            }
        }
        return service(httpUrl, POST_METHOD, inType, strParam);
    }

    private static String service(String httpUrl, String method, String inType, String param) {
        HttpURLConnection ucn = null;
        try {
            ucn = (HttpURLConnection) new URL(httpUrl).openConnection();
            ucn.setDoInput(true);
            ucn.setUseCaches(false);
            // Both timeouts are in milliseconds, so connecting and reading may each wait up to 100
            // seconds.
            ucn.setConnectTimeout(100000);
            ucn.setReadTimeout(100000);
            // Only a POST sets a method and enables output, so get keeps HttpURLConnection's
            // default GET with no Content-Type.
            if (POST_METHOD.equalsIgnoreCase(method)) {
                ucn.setRequestMethod("POST");
                ucn.setDoOutput(true);
                if (inType != null && JSON_INPUT.equalsIgnoreCase(inType)) {
                    ucn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                } else {
                    ucn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
            }
            ucn.setInstanceFollowRedirects(true);
            ucn.connect();
            // The body is written only after connect, and only when param has non-whitespace text;
            // a null or blank param posts no body.
            if (POST_METHOD.equalsIgnoreCase(method) && StringUtils.isNotBlank(param)) {
                try (OutputStream out = ucn.getOutputStream()) {
                    StreamUtils.copy(param, ELConstant.APP_CHARSET, out);
                }
            }
            // A failed call, an error status included, is thrown to the caller with its cause.
            try (InputStream in = ucn.getInputStream()) {
                String result = StreamUtils.copyToString(in, ELConstant.APP_CHARSET);
                logger.debug(result);
                return result;
            }
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage());
            throw new RuntimeException(e);
        } finally {
            if (ucn != null) {
                ucn.disconnect();
            }
        }
    }


    public static String get(String httpUrl) {
        return service(httpUrl, "get", null, null);
    }

    private static String tokenToUrl(String token, String url) {
        if (StringUtils.isNotBlank(token)) {
            // A '?' after the first character counts as an existing query, so "pay?a=1" becomes
            // "pay?a=1&cid=t9" and "pay" becomes "pay?cid=t9".
            url += (url.indexOf('?') > 0) ? "&" : "?";
            url += "cid=" + token;
        }
        return url;
    }

    /**
     * Convert a JavaBean into a query string (key=value joined by &amp;)
     *
     * @param bean to convert
     * @return query string, empty if the bean has no properties
     */
    public static String toParam(Object bean) {
        // Pairs follow the iteration order of the map built by hutool's BeanUtil.beanToMap. A bean
        // with name "a b" and a null age yields "name=a+b", because URLEncoder turns spaces into
        // plus signs.
        Map<String, Object> map = BeanUtil.beanToMap(bean);
        if (map == null || map.isEmpty()) {
            return "";
        }
        StringBuilder param = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            // Null values, and values whose text is empty, are left out entirely, so no bare
            // "key=" pair is produced. Keys and values are URL-encoded.
            if (value == null) continue;
            String str = toString(value);
            if (str != null && str.length() != 0) {
                if (param.length() > 0) {
                    param.append('&');
                }
                param.append(URLEncoder.encode(entry.getKey(), ELConstant.APP_CHARSET)).append('=')
                        .append(URLEncoder.encode(str, ELConstant.APP_CHARSET));
            }
        }
        return param.toString();
    }

    /**
     * Renders one value as text: null as an empty string, strings as they are, dates through
     * hutool's DateUtil.formatDate, and anything else by String.valueOf.
     */
    public static String toString(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Date) {
            return DateUtil.formatDate((Date) value);
        }
        // Elements, primitive ones included, are converted recursively and joined with commas, so
        // new Object[]{1, null, "x"} becomes "1,,x" and a nested array is flattened into the same
        // list.
        if (value.getClass().isArray()) {
            StringBuilder sb = new StringBuilder("");
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                Object item = Array.get(value, i);
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(toString(item));
            }
            return sb.toString();
        }
        return String.valueOf(value);
    }

    public static void main(String[] args) {
        Map<String, String> param = new HashMap<>();
        param.put("loginName", "demo");
        param.put("userPwd", "123");
        param.put("userName", "测试");
    }
}
