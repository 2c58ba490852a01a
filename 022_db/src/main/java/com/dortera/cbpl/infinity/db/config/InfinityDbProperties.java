/*
 * Binds the cbpl.infinity.db properties, then copies enabled into a static flag that code can read
 * without the bean.
 */
package com.dortera.cbpl.infinity.db.config;

import lombok.Data;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = InfinityDbProperties.INFINITY_DB_CONFIG_PREFIX)
public class InfinityDbProperties implements InitializingBean{

    public static final String INFINITY_DB_CONFIG_PREFIX = "cbpl.infinity.db";

    private boolean enabled;

    /**
     * Stays false until afterPropertiesSet runs; because it is static, the last initialised
     * instance sets it.
     */
    public static boolean INFINITY_DB_ENABLED = false;

    @Override
    public void afterPropertiesSet() throws Exception {
        INFINITY_DB_ENABLED = enabled;
    }
}
