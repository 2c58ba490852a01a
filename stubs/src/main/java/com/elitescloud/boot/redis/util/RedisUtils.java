// Stand-in for the framework's RedisUtils (not served by any registry): publishes a message on a
// Redis channel through the program's RedisUtil, so both reach the same subscribers with the same
// serialization.
package com.elitescloud.boot.redis.util;

import com.dortera.cbpl.tool.redis.util.RedisUtil;

import java.io.Serializable;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Component;

@Component
@RequiredArgsConstructor
public class RedisUtils {

    private final RedisUtil redisUtil;

    public void publishMessage(String channel, Serializable message) {
        redisUtil.publishMessage(channel, message);
    }
}
