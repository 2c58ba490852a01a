/*
 * Binds the cbpl.data.etl settings and mirrors the enabled flag into a static field, so code
 * without access to the bean can read it.
 */
package com.dortera.cbpl.data.etl.config;

import lombok.Data;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = DataCleanProperties.DATA_CLEAN_CONFIG_PREFIX)
public class DataCleanProperties implements InitializingBean {

    public static final String DATA_CLEAN_CONFIG_PREFIX = "cbpl.data.etl";

    private boolean enabled;

    public static boolean DATA_ETL_ENABLED;

    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs after Spring has bound the properties, so the static copy only reflects
        // configuration from this point on.
        this.DATA_ETL_ENABLED = this.enabled;
    }
}
