/*
 * Converts between JSON text, maps, lists and typed beans, adding Jackson-based helpers to the
 * inherited Hutool bean utilities. All parsing and writing goes through one shared ObjectMapper;
 * map, list and array inputs are first serialized with toJsonStr and then read back into the
 * target type. Serialization runs through toJsonOptional, which toJsonOrThrow and toJsonOrEmpty
 * wrap, so every round trip shares the same fallback and failure handling.
 */
package com.dortera.cbpl.tool.core.bean;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.json.JSON;
import cn.hutool.json.JSONUtil;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基于 {@link BeanUtil} 扩展
 */
public class BeanUtils extends BeanUtil {

    private static final Logger logger = LoggerFactory.getLogger(BeanUtils.class);

    private static final ObjectMapper OBJECT_MAPPER = ObjectMapperFactory.instance();


    /**
     * SneakyThrows lets a malformed source propagate Jackson's checked exception undeclared, while
     * null arguments fail first with NullPointerException.
     */
    @SneakyThrows
    public static <T> T toBean(String source, TypeReference<T> typeRef) {
        Objects.requireNonNull(source);
        Objects.requireNonNull(typeRef);
        return OBJECT_MAPPER.readValue(source, typeRef);
    }

    @SneakyThrows
    public static <T> T toBean(String source, Class<T> clazz) {
        Objects.requireNonNull(source);
        Objects.requireNonNull(clazz);
        return OBJECT_MAPPER.readValue(source, clazz);
    }

    /**
     * Round-trips the map through JSON so the mapper's type conversions apply; a null map makes
     * toJsonStr throw IllegalArgumentException.
     */
    public static <T> T toBean(Map<String, ?> source, Class<T> clazz) {
        return toBean(toJsonStr(source), clazz);
    }

    public static <T> T toBean(Map<String, ?> source, TypeReference<T> typeRef) {
        return toBean(toJsonStr(source), typeRef);
    }

    /**
     * Treats source as a JSON array matched by position to types, e.g. [1,{"k":2}] with Integer
     * and Map<String,Integer> gives an Integer and a Map.
     */
    @SneakyThrows
    public static Object[] toObjects(String source, Type[] types) {
        Object[] objects = new Object[types.length];
        JsonNode jsonNode = OBJECT_MAPPER.readTree(source);
        for (int i = 0; i < types.length; i++) {
            // If the array has fewer elements than types, get(i) returns null and the toString
            // call below throws NullPointerException; extra elements are ignored.
            JsonNode pJsonNode = jsonNode.get(i);
            Type pType = types[i];
            String pJson = pJsonNode.toString();
            // Generic types go through TypeReferenceExt so their type arguments survive; any other
            // Type is cast to Class, so a type variable or generic array type throws
            // ClassCastException.
            if (pType instanceof ParameterizedType) {
                objects[i] = OBJECT_MAPPER.readValue(pJson, new TypeReferenceExt<>(pType));
            } else {
                objects[i] = OBJECT_MAPPER.readValue(pJson, (Class<?>) pType);
            }
        }
        return objects;
    }

    @SneakyThrows
    public static Map<String, Object> toMap(String source) {
        return toMap(source, Object.class);
    }

    @SneakyThrows
    public static <T> Map<String, T> toMap(String source, Class<T> clazz) {
        Objects.requireNonNull(source);
        return OBJECT_MAPPER.readValue(source, OBJECT_MAPPER.getTypeFactory().constructMapType(Map.class, String.class, clazz));
    }

    @SneakyThrows
    public static <T> T toMap(String source, TypeReference<T> typeRef) {
        Objects.requireNonNull(source);
        return OBJECT_MAPPER.readValue(source, typeRef);
    }

    public static Map<String, Object> beanToMap(Object bean, String... properties) {
        return BeanUtil.beanToMap(bean, properties);
    }

    @SneakyThrows
    public static <T> List<T> toList(String source, Class<T> clazz) {
        return OBJECT_MAPPER.readValue(source, OBJECT_MAPPER.getTypeFactory().constructCollectionType(ArrayList.class, clazz));
    }

    public static <T> List<T> toList(List<Map<String, Object>> source, Class<T> clazz) {
        // Each row is converted through JSON; a null row makes toJsonStr throw, while the filter
        // only drops rows the mapper turns into null.
        return source.stream().map(row -> toBean(row, clazz)).filter(Objects::nonNull).collect(Collectors.toList());
    }

    @SneakyThrows
    public static <T> List<T> toList(Object[] source, Class<T> clazz) {
        Objects.requireNonNull(source);
        Objects.requireNonNull(clazz);
        // Serializing the array and reading it back converts each element to clazz under the
        // mapper's rules instead of casting it.
        return OBJECT_MAPPER.readValue(toJsonStr(source), OBJECT_MAPPER.getTypeFactory().constructCollectionType(ArrayList.class, clazz));
    }

    public static List<String> toStrList(Object[] source) {
        return toList(source, String.class);
    }

    public static List<Integer> toIntegerList(Object[] source) {
        return toList(source, Integer.class);
    }

    @SneakyThrows
    public static List<Map<String, Object>> toMapList(String source) {
        Objects.requireNonNull(source);
        return OBJECT_MAPPER.readValue(source, new TypeReference<List<Map<String, Object>>>() {
        });
    }

    @SneakyThrows
    public static List<Map<String, Object>> toMapList(List<?> source) {
        Objects.requireNonNull(source);
        return OBJECT_MAPPER.readValue(toJsonStr(source), new TypeReference<List<Map<String, Object>>>() {
        });
    }

    public static <T> String toJsonStr(T payload) {
        return BeanUtils.toJsonOrThrow(payload);
    }

    public static Optional<String> toJsonOptional(Object obj) {
        if (obj == null) {
            return Optional.empty();
        }

        // InvalidDefinitionException is a subclass of JsonProcessingException, so it has to be
        // caught first to reach the Hutool fallback.
        try {
            return Optional.of(OBJECT_MAPPER.writeValueAsString(obj));
        } catch (InvalidDefinitionException e) {
            // When Jackson has no usable serializer for the type, Hutool builds the JSON instead,
            // and that text is pretty-printed unlike the compact Jackson output.
            JSON parse = JSONUtil.parse(obj);
            return Optional.of(parse.toStringPretty());
        } catch (JsonProcessingException e) {
            logger.warn("[PHOENIX-JSON] Convert object to json FAILED: {}", e.getMessage());
            return Optional.empty();
        }
    }

    public static String toJsonOrEmpty(Object obj) {
        return toJsonOptional(obj).orElse("");
    }

    /**
     * A null object and a logged serialization failure both end here, with the message embedding
     * obj's toString, e.g. ending in "FAILED: null".
     */
    public static String toJsonOrThrow(Object obj) {
        return toJsonOptional(obj)
                .orElseThrow(() -> {
                    String errMsg = "[PHOENIX-JSON] Convert object to json FAILED: " + obj;
                    return new IllegalArgumentException(errMsg);
                });
    }

    /**
     * Carries a runtime Type and returns it from getType, so Jackson resolves the supplied
     * parameterized type rather than the one captured by the subclass declaration.
     */
    static class TypeReferenceExt<T> extends TypeReference<T> {

        protected Type parameterized;

        public TypeReferenceExt(Type parameterized) {
            this.parameterized = parameterized;
        }

        @Override
        public Type getType() {
            return this.parameterized;
        }
    }

}
