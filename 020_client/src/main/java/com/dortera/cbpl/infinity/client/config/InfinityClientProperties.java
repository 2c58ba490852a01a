/*
 * Binds the cbpl.infinity.client.enabled setting and, after Spring has injected it, copies it into
 * the static INFINITY_CLIENT_ENABLED, where it can be read without the bean.
 */
package com.dortera.cbpl.infinity.client.config;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ToString
@EqualsAndHashCode
@ConfigurationProperties(prefix = InfinityClientProperties.INFINITY_CLIENT_CONFIG_PREFIX)
public class InfinityClientProperties implements InitializingBean {

    /**
     * Infinity 配置键
     */
    public static final String INFINITY_CLIENT_CONFIG_PREFIX = "cbpl.infinity.client";


    private boolean enabled;

    /**
     * Stays false until afterPropertiesSet has run on this bean.
     */
    public static boolean INFINITY_CLIENT_ENABLED;

    @Override
    public void afterPropertiesSet() throws Exception {
        // 在 Spring 环境加载完毕后获取配置信息
        INFINITY_CLIENT_ENABLED = enabled;
    }
}
