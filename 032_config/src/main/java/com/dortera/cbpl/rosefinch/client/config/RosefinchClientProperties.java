/*
 * Binds the cbpl.rosefinch.client settings. After Spring binds them, it requires a non-blank app
 * code and consumer group, then copies both into static fields for static access.
 */
package com.dortera.cbpl.rosefinch.client.config;

import cn.hutool.core.lang.Assert;
import lombok.Data;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = RosefinchClientProperties.ROSEFINCH_CLIENT_PREFIX)
public class RosefinchClientProperties implements InitializingBean {
    public static final String ROSEFINCH_CLIENT_PREFIX = "cbpl.rosefinch.client";

    /**
     * 是否开启
     */
    private boolean enabled;

    /**
     * 应用分类码 [App Code]，不能为空。
     */
    private String appCode;

    /**
     * 消费分组的名称，不能为空。
     */
    private String consumerGroup;

    /**
     * Assigned only in afterPropertiesSet, so it stays null until this bean initialises.
     */
    public static String ROSEFINCH_APP_CODE;

    public static String ROSEFINCH_CONSUMER_GROUP;

    @Override
    public void afterPropertiesSet() throws Exception {
        // Hutool's Assert.notBlank throws IllegalArgumentException on null, empty or whitespace
        // values, which aborts startup before the statics are assigned.
        Assert.notBlank(appCode, "[ROSEFINCH][CONFIG] `cbpl.rosefinch.client.app-code` cannot be null");
        Assert.notBlank(consumerGroup, "[ROSEFINCH][CONFIG] `cbpl.rosefinch.client.consumer-group` cannot be null");

        ROSEFINCH_APP_CODE = appCode;
        ROSEFINCH_CONSUMER_GROUP = consumerGroup;

    }
}
