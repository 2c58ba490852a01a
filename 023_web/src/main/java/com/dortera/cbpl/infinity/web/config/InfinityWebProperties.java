/*
 * Binds three connection timeout settings, in milliseconds, from properties under
 * cbpl.infinity.web; once Spring has bound them, it copies each into a public static field so code
 * that has no reference to this bean can read them.
 */
package com.dortera.cbpl.infinity.web.config;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

/**
 * 接口调度Web配置参数
 */
@Configuration
@ConfigurationProperties(prefix = "cbpl.infinity.web")
@Data
public class InfinityWebProperties implements InitializingBean {

    /**
     * Infinity Web配置前缀
     */
    public static final String INFINITY_WEB_CONFIG_PREFIX = "cbpl.infinity.web";

    /**
     * 请求连接时使用的超时（以毫秒为单位）
     */
    @ApiModelProperty("请求连接时使用的超时（以毫秒为单位）")
    private int connectionRequestTimeout = 3_000;

    /**
     * 连接超时（以毫秒为单位）
     */
    @ApiModelProperty("连接超时（以毫秒为单位）")
    private int connectTimeout = 3_000;

    /**
     * 套接字读取超时（以毫秒为单位）
     */
    @ApiModelProperty("套接字读取超时（以毫秒为单位）")
    private int readTimeout = 15_000;

    /**
     * The static copies hold 0 until afterPropertiesSet runs, so reading them earlier gives zero
     * rather than the defaults of 3000, 3000 and 15000.
     */
    public static int CONNECTION_REQUEST_TIMEOUT;
    public static int CONNECT_TIMEOUT;
    public static int READ_TIMEOUT;

    @Override
    public void afterPropertiesSet() throws Exception {
        CONNECTION_REQUEST_TIMEOUT = connectionRequestTimeout;
        CONNECT_TIMEOUT = connectTimeout;
        READ_TIMEOUT = readTimeout;
    }
}
