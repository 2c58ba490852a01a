package com.dortera.cbpl.infinity.web.http.param;

import cn.hutool.core.bean.BeanUtil;

import java.util.Collections;
import java.util.Map;

import lombok.Data;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 一次下游 Http 调用的参数
 *
 * @param <T> 返回数据（列表元素）类型
 * @param <K> 返回实体类型
 */
@Data
public class HttpParam<T, K> {

    /** 请求地址 */
    private String url;

    /** 请求方式 */
    private RequestMethod requestMethod;

    /** 请求体的媒体类型，为空时按 JSON 发送 */
    private MediaType mediaType;

    /** 请求头 */
    private Map<String, String> headers;

    /** 请求体：Map、List 或对象 */
    private Object body;

    /** 返回数据类型 */
    private Class<T> resultType;

    /** 返回实体类型 */
    private Class<K> responseType;

    /**
     * 请求体按 Map 读取（GET 查询参数、表单参数）
     */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getBodyMap() {
        if (body == null) {
            return Collections.emptyMap();
        }
        if (body instanceof Map) {
            return (Map<String, Object>) body;
        }
        return BeanUtil.beanToMap(body);
    }
}
