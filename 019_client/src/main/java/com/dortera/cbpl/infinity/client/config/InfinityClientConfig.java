/*
 * Binds the settings under the cbpl.infinity.client prefix into its fields and, once Spring has
 * set them, copies them into static fields.
 */
package com.dortera.cbpl.infinity.client.config;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "cbpl.infinity.client")
public class InfinityClientConfig implements InitializingBean {
    @ApiModelProperty("日志数据库")
    private String logMode;
    @ApiModelProperty("索引策略(名称)")
    private String policyName;
    @ApiModelProperty("滚动更新别名")
    private String rolloverAlias;

    /**
     * The static copies let code that has no injected bean read the values; they stay null until
     * afterPropertiesSet has run.
     */
    public static String INFINITY_LOG_MODE;
    public static String INFINITY_POLICY_NAME;
    public static String INFINITY_ROLLOVER_ALIAS;

    @Override
    public void afterPropertiesSet() throws Exception {
        INFINITY_LOG_MODE = this.logMode;
        INFINITY_POLICY_NAME = this.policyName;
        INFINITY_ROLLOVER_ALIAS = this.rolloverAlias;
    }
}
