/*
 * Converts between JSON text and Java maps, beans and typed arrays. Maps and arrays go through
 * fastjson's static JSON methods. Beans go through a new Jackson ObjectMapper built on each call,
 * so the two paths follow different library defaults. HttpUtils uses the bean-to-JSON path for
 * JSON request bodies, and Jackson failures are logged and rethrown unchecked.
 */
package com.dortera.cbpl.icbc.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Json消息处理工具类
 *
 */
public abstract class JsonUtil {
    private static final Logger logger = LoggerFactory.getLogger(JsonUtil.class);

    /**
     * map转json字符串
     *
     * @param map map
     * @return json字符串
     */
    public static String mapToString(Map<? extends Object, ? extends Object> map) {
        return JSON.toJSONString(map);
    }

    /**
     * json字符串转map对象
     *
     * @param str json字符串
     * @return map
     */
    public static Map<String, Object> strToMap(String str) {
        if (str == null) return null;
        // OrderedField keeps keys in document order, so {"b":1,"a":2} iterates b before a.
        Map<String, Object> map = JSON.parseObject(str, Feature.OrderedField);
        return map;
    }

    /**
     * json字符串转bean对象
     *
     * @param str   json字符串
     * @param clasz 要转的对象类对象
     * @return 对象
     */
    public static <T> T strToBean(String str, Class<T> clasz) {
        if (str == null) {
            return null;
        }
        T bean;
        try {
            // The mapper keeps Jackson defaults, so a JSON property with no matching field in
            // clasz makes readValue fail and surfaces as a RuntimeException.
            bean = new ObjectMapper().readValue(str, clasz);
        } catch (IOException e) {
            logger.error(e.getLocalizedMessage());
            throw new RuntimeException(e);
        }
        return bean;
    }

    /**
     * bean对象转json字符串（null值输出为空字符串）
     *
     * @param bean bean对象
     * @return json字符串
     */
    public static String beanToString(Object bean) {
        if (bean == null) return null;
        String str;
        try {
            ObjectMapper mapper = new ObjectMapper();
            // NON_EMPTY drops properties that are null or empty, such as an empty string or list,
            // so a bean with name null and code "A" serializes as {"code":"A"}.
            mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
            // Any null that the inclusion rule does not drop is written as "" instead of null.
            mapper.getSerializerProvider().setNullValueSerializer(new JsonSerializer<Object>() {
                @Override
                public void serialize(Object o, JsonGenerator json, SerializerProvider serializerProvider) throws IOException, JsonProcessingException {
                    json.writeString("");
                }
            });
            str = mapper.writeValueAsString(bean);
        } catch (IOException e) {
            logger.error(e.getLocalizedMessage());
            throw new RuntimeException(e);
        }
        return str;
    }


    /**
     * json字符串转Long类型数组对象
     *
     * @param str json字符串
     * @return Long数组
     */
    public static Long[] jsonToLongArray(String str) {
        // fastjson parses the text into a List, which is copied into an array of exactly its size;
        // "[1,2]" gives {1L, 2L}.
        List<Long> jsonArray = JSON.parseArray(str, Long.class);
        return jsonArray.toArray(new Long[jsonArray.size()]);
    }

    /**
     * json字符串转Integer类型数组对象
     *
     * @param str json字符串
     * @return Integer数组
     */
    public static Integer[] jsonToIntegerArray(String str) {
        List<Integer> jsonArray = JSON.parseArray(str, Integer.class);
        return jsonArray.toArray(new Integer[jsonArray.size()]);
    }

    /**
     * json字符串转String类型数组对象
     *
     * @param str json字符串
     * @return String数组
     */
    public static String[] jsonToStringArray(String str) {
        List<String> jsonArray = JSON.parseArray(str, String.class);
        return jsonArray.toArray(new String[jsonArray.size()]);
    }

    /**
     * json字符串转Double类型数组对象
     *
     * @param str json字符串
     * @return Double数组
     */
    public static Double[] jsonToDoubleArray(String str) {
        // Uses the same list-to-array copy with Double elements; "[1.5]" gives {1.5}.
        List<Double> jsonArray = JSON.parseArray(str, Double.class);
        return jsonArray.toArray(new Double[jsonArray.size()]);
    }

    /**
     * json字符串转Date类型数组对象
     *
     * @param str json字符串
     * @return Date数组
     */
    public static Date[] jsonToDateArray(String str) {

        // Each element is converted to a Date by fastjson's own rules before the list is copied
        // into the array.
        List<Date> list = JSON.parseArray(str, Date.class);
        return list.toArray(new Date[list.size()]);
    }
}
