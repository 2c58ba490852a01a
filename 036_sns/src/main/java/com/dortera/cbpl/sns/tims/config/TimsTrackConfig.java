/*
 * Binds the cbpl.tims.track policy name and rollover alias, then copies them into static fields
 * once Spring has set them, so code such as TrackService can read them without injecting this
 * bean.
 */
package com.dortera.cbpl.sns.tims.config;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "cbpl.tims.track")
@Data
public class TimsTrackConfig implements InitializingBean {
    @ApiModelProperty(value = "索引策略(名称)")
    private String policyName;
    @ApiModelProperty(value = "滚动更新别名")
    private String rolloverAlias;

    /**
     * These stay null until afterPropertiesSet has run on this bean.
     */
    public static String TIMS_TRACK_POLICY_NAME;
    public static String TIMS_TRACK_ROLLOVER_ALIAS;

    @Override
    public void afterPropertiesSet() {
        TIMS_TRACK_POLICY_NAME = policyName;
        TIMS_TRACK_ROLLOVER_ALIAS = rolloverAlias;
    }
}
