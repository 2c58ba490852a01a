/*
 * Converts between JSON text, beans, maps and lists through one shared Jackson ObjectMapper, and
 * inherits Hutool's bean helpers. Map and list inputs are first serialized with toJsonStr and then
 * read back into the target type, so every conversion follows the same mapper settings.
 * Serialization goes through toJsonOptional, which falls back to Hutool's JSON writer when Jackson
 * cannot describe a type. toJsonStr and toJsonOrThrow turn an empty result into
 * IllegalArgumentException, and toJsonOrEmpty turns it into "".
 */
package com.dortera.cbpl.tool.core.bean;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.json.JSON;
import cn.hutool.json.JSONUtil;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * bean 增强
 *
 */
public class BeanUtils extends BeanUtil {
    
    private static final Logger            logger        = LoggerFactory.getLogger(BeanUtils.class);
    
    /**
     * Shared by every method and configured once in the static block, before any call can use it.
     */
    private static final ObjectMapper      OBJECT_MAPPER = new ObjectMapper();
    
    static {
        // JSON fields with no matching bean property are skipped instead of failing the read, so a
        // smaller bean class can read a larger payload.
        OBJECT_MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
    
    // //////////////////////////////////////////////////////////
    //
    // 与Bean系列转换
    //
    // //////////////////////////////////////////////////////////
    
    /**
     * 字符串对象转Bean
     */
    @SneakyThrows
    static public <T> T toBean(String source, Class<T> clazz) {
        // Null arguments fail fast with NullPointerException; @SneakyThrows lets Jackson's checked
        // parse errors propagate unchecked.
        Objects.requireNonNull(source);
        Objects.requireNonNull(clazz);
        return OBJECT_MAPPER.readValue(source, clazz);
    }
    
    /**
     * Map对象转Bean
     */
    static public <T> T toBean(Map<String, ?> source, Class<T> clazz) {
        // Round-trips through JSON text, so values convert by Jackson's rules; a null map makes
        // toJsonStr throw IllegalArgumentException.
        return toBean(toJsonStr(source), clazz);
    }
    
    /**
     * json字符串转换成HashMap
     */
    @SneakyThrows
    static public Map<String, Object> toMap(String source) {
        Objects.requireNonNull(source);
        return OBJECT_MAPPER.readValue(source, new TypeReference<Map<String, Object>>() {
        });
    }

    /**
     * 对象转换成String为Key的Map
     */
    static public Map<String, Object> beanToMap(Object bean, String... properties) {
        return BeanUtil.beanToMap(bean, properties);
    }

    // //////////////////////////////////////////////////////////
    //
    // 与列表系列转换
    //
    // //////////////////////////////////////////////////////////
    
    /**
     * json字符串转换成List对象
     */
    static public <T> List<T> toList(String source, Class<T> clazz) {
        return toList(toMapList(source), clazz);
    }
    
    /**
     * List<Map>对象转List<T>对象
     */
    static public <T> List<T> toList(List<Map<String, Object>> source, Class<T> clazz) {
        // Each row is converted on its own through a JSON round trip, and the filter drops any row
        // that converts to null.
        return source.stream() //
            .map(row -> toBean(row, clazz)) //
            .filter(Objects::nonNull) //
            .collect(Collectors.toList());
    }
    
    /**
     * 数组转换成List对象
     */
    @SneakyThrows
    static public <T> List<T> toList(Object[] source, Class<T> clazz) {
        Objects.requireNonNull(source);
        Objects.requireNonNull(clazz);
        // The array is serialized and read back as a typed list, which is how toStrList and
        // toIntegerList convert their elements.
        return OBJECT_MAPPER.readValue(toJsonStr(source),
            OBJECT_MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
    }
    
    /**
     * 数组转换成StringList对象
     */
    static public List<String> toStrList(Object[] source) {
        return toList(source, String.class);
    }
    
    /**
     * 数组转换成IntegerList对象
     */
    static public List<Integer> toIntegerList(Object[] source) {
        return toList(source, Integer.class);
    }
    
    /**
     * json字符串转换成MapList对象
     */
    @SneakyThrows
    static public List<Map<String, Object>> toMapList(String source) {
        Objects.requireNonNull(source);
        return OBJECT_MAPPER.readValue(source, new TypeReference<List<Map<String, Object>>>() {
        });
    }
    
    /**
     * 对象转换成Map对象List
     */
    @SneakyThrows
    static public List<Map<String, Object>> toMapList(List<?> source) {
        Objects.requireNonNull(source);
        // Turns a list of beans into maps keyed by property name through the JSON round trip.
        return OBJECT_MAPPER.readValue(toJsonStr(source), new TypeReference<List<Map<String, Object>>>() {
        });
    }
    
    // //////////////////////////////////////////////////////////
    //
    // 转换JSON字符串系列
    //
    // //////////////////////////////////////////////////////////
    
    /**
     * 对象转换成JSON字符串
     */
    public static <T> String toJsonStr(T payload) {
        return toJsonOrThrow(payload);
    }

    // 对象转JSON的异常集中在这里处理
    static public Optional<String> toJsonOptional(Object obj) {
        // Null yields an empty result rather than the JSON literal null.
        if (obj == null) {
            return Optional.empty();
        }

        try {
            return Optional.of(OBJECT_MAPPER.writeValueAsString(obj));
        }
        catch (InvalidDefinitionException e) {
            JSON parse = JSONUtil.parse(obj);
            return Optional.of(parse.toStringPretty());
        }
        catch (JsonProcessingException e) {
            // Other write failures are logged and reported as empty, which leaves the caller's
            // wrapper to choose "" or an exception.
            logger.warn("[PHOENIX-JSON] Convert object to json FAILED: {}", e.getMessage());
            return Optional.empty();
        }
    }
    
    static public String toJsonOrEmpty(Object obj) {
        return toJsonOptional(obj).orElse("");
    }
    
    static public String toJsonOrThrow(Object obj) {
        return toJsonOptional(obj).orElseThrow(() -> new IllegalArgumentException("[PHOENIX-JSON] Convert object to json FAILED: " + obj));
    }
}
