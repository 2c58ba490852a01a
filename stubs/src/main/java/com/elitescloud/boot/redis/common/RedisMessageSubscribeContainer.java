// Stand-in for the framework's Redis subscription (not served by any registry): subscribes every
// RedisMessageSubscribe bean to its channels on the Redis server and hands it each message, read
// back with the value serializer of Boot's redisTemplate (the one RedisUtils and the program's
// RedisUtil publish with). The messages are handed on one at a time, in the order they arrive.
package com.elitescloud.boot.redis.common;

import java.io.Serializable;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.listener.ChannelTopic;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@Configuration
public class RedisMessageSubscribeContainer {

    @Bean
    public RedisMessageListenerContainer redisMessageSubscribeListenerContainer(RedisConnectionFactory connectionFactory,
                                                                               RedisTemplate<Object, Object> redisTemplate,
                                                                               ObjectProvider<RedisMessageSubscribe> subscribers) {
        RedisMessageListenerContainer container = new RedisMessageListenerContainer();
        container.setConnectionFactory(connectionFactory);
        ThreadPoolTaskExecutor dispatcher = new ThreadPoolTaskExecutor();
        dispatcher.setCorePoolSize(1);
        dispatcher.setMaxPoolSize(1);
        dispatcher.setDaemon(true);
        dispatcher.setThreadNamePrefix("redis-subscribe-");
        dispatcher.initialize();
        container.setTaskExecutor(dispatcher);
        RedisSerializer<?> serializer = redisTemplate.getValueSerializer();
        subscribers.orderedStream().forEach(subscriber -> {
            for (String channel : subscriber.channel()) {
                container.addMessageListener((message, pattern) ->
                                subscriber.onMessage((Serializable) serializer.deserialize(message.getBody()), channel),
                        new ChannelTopic(channel));
            }
        });
        return container;
    }
}
