// Stand-in for the framework's RedisMessageSubscribe (not served by any registry): a bean that
// receives the messages published on its Redis channels; RedisMessageSubscribeContainer subscribes
// every such bean.
package com.elitescloud.boot.redis.common;

import java.io.Serializable;

public interface RedisMessageSubscribe {

    String[] channel();

    <T extends Serializable> void onMessage(T payload, String channel);
}
