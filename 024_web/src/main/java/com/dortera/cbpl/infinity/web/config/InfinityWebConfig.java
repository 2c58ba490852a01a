/*
 * Binds millisecond timeouts from the cbpl.infinity.web properties and, once binding finishes,
 * copies them into public static fields for static access.
 */
package com.dortera.cbpl.infinity.web.config;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * <p>
 * Infinity web 配置
 * </p>
 */
@Configuration
@ConfigurationProperties(prefix = "cbpl.infinity.web")
@Data
public class InfinityWebConfig implements InitializingBean {

    @ApiModelProperty("请求连接时使用的超时（以毫秒为单位）")
    private int connectionRequestTimeout = 3000;

    @ApiModelProperty("连接超时（以毫秒为单位）")
    private int connectTimeout = 3000;

    @ApiModelProperty("套接字读取超时（以毫秒为单位）")
    private int readTimeout = 15000;

    /**
     * Holds 0 until afterPropertiesSet runs, so reads made earlier get 0 rather than the 3000 ms
     * default.
     */
    public static int CONNECTION_REQUEST_TIMEOUT;

    public static int CONNECT_TIMEOUT;

    public static int READ_TIMEOUT;

    @Override
    public void afterPropertiesSet() throws Exception {
        // Runs after property binding, so bound values, or the field defaults when unset, are
        // copied.
        CONNECTION_REQUEST_TIMEOUT = connectionRequestTimeout;
        CONNECT_TIMEOUT = connectTimeout;
        READ_TIMEOUT = readTimeout;
    }
}
