/*
 * Wraps Spring's RedisTemplate for string reads, expiring writes, hash fields, key deletion and
 * pub/sub publishing. Values pass through the template's serializers, so getString returns the
 * toString of whatever object was stored.
 */
package com.dortera.cbpl.tool.redis.util;

import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Redis access of the program's parts, on Boot's {@code redisTemplate} (values JDK-serialized, so a
 * channel message keeps its class for the subscriber).
 */
@Component
@RequiredArgsConstructor
public class RedisUtil {

    private final RedisTemplate<Object, Object> redisTemplate;

    public String getString(String key) {
        Object value = redisTemplate.opsForValue().get(key);
        // A missing key yields null rather than the text "null".
        return value == null ? null : value.toString();
    }

    public void set(String key, Object value, long timeout, TimeUnit unit) {
        // timeout and unit together set the expiry, for example 30 with SECONDS.
        redisTemplate.opsForValue().set(key, value, timeout, unit);
    }

    public void publishMessage(String channel, Object message) {
        // The message goes through the template's value serializer before it is sent on the
        // channel.
        redisTemplate.convertAndSend(channel, message);
    }

    public Object hget(String key, String item) {
        return redisTemplate.opsForHash().get(key, item);
    }

    public void hset(String key, String item, Object value) {
        redisTemplate.opsForHash().put(key, item, value);
    }

    public void del(String key) {
        redisTemplate.delete(key);
    }
}
