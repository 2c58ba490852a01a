package com.dortera.cbpl.tool.core.bean;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

/**
 * The shared ObjectMapper of BeanUtils: unknown properties are ignored, java.time is written as
 * ISO text.
 */
public final class ObjectMapperFactory {

    private static final ObjectMapper INSTANCE = new ObjectMapper()
            .registerModule(new JavaTimeModule())
            .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private ObjectMapperFactory() {
    }

    public static ObjectMapper instance() {
        return INSTANCE;
    }
}
