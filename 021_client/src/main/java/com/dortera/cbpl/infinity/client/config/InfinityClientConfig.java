/*
 * Binds the properties under cbpl.infinity.client and, once Spring has set them, copies each into
 * a matching public static field, so code without access to this bean can still read them. Until
 * afterPropertiesSet runs, the statics keep Java defaults (false and null).
 */
package com.dortera.cbpl.infinity.client.config;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "cbpl.infinity.client")
@Data
public class InfinityClientConfig implements InitializingBean {
    @ApiModelProperty(value = "\u65e5\u5fd7\u8bb0\u5f55\u5f00\u5173\uff1a\u9ed8\u8ba4\u5173\u95ed")
    private boolean logEnabled;
    @ApiModelProperty(value = "\u65e5\u5fd7\u6570\u636e\u5e93")
    private String logMode;
    @ApiModelProperty(value = "\u7d22\u5f15\u7b56\u7565")
    private String policyName;
    @ApiModelProperty(value = "\u6eda\u52a8\u66f4\u65b0\u522b\u540d")
    private String rolloverAlias;

    /**
     * These are written only in afterPropertiesSet; later changes to the instance fields do not
     * reach them.
     */
    public static boolean INFINITY_LOG_ENABLED;
    public static String INFINITY_LOG_MODE;
    public static String INFINITY_POLICY_NAME;
    public static String INFINITY_ROLLOVER_ALIAS;

    @Override
    public void afterPropertiesSet() throws Exception {
        INFINITY_LOG_ENABLED = logEnabled;
        INFINITY_LOG_MODE = logMode;
        INFINITY_POLICY_NAME = policyName;
        INFINITY_ROLLOVER_ALIAS = rolloverAlias;
    }
}
