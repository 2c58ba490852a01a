/*
 * Binds properties under the cbpl.infinity.web prefix to HTTP client settings: timeouts, retry
 * count, buffer size, connection pool, DNS caching, traffic logging and keep-alive. After Spring
 * binds the fields, afterPropertiesSet copies the enable flag, four timeouts and retry count into
 * public static fields, so code without this bean can read them. Until that callback runs, those
 * statics keep their Java defaults of false and 0.
 */
package com.dortera.cbpl.infinity.web.config;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * <p>
 * v 类 说 明 ： 外部调用请求配置<br>
 * </p>
 *
 */
@Data
@ConfigurationProperties(InfinityWebProperties.INFINITY_WEB_CONFIG_PREFIX)
public class InfinityWebProperties implements InitializingBean {
    public static final String INFINITY_WEB_CONFIG_PREFIX = "cbpl.infinity.web";


    /** 是否启用，默认关闭 */
    private boolean enabled;

    /** 全链路超时时间 */
    @ApiModelProperty("响应超时（以毫秒为单位）")
    private int responseTimeout = 3000;
    /** 连接超时时间 */
    @ApiModelProperty("连接超时（以毫秒为单位）")
    private int connectTimeout = 3000;
    /** 套接字读取页面/正文超时时间 */
    @ApiModelProperty("套接字读取超时（以毫秒为单位）")
    private int readTimeout = 5000;
    /** 套接字写入连接超时时间　*/
    @ApiModelProperty("套接字写入超时（以毫秒为单位）")
    private int writeTimeout = 5000;

    /**
     * 重试机制
     *
     * @see com.dortera.cbpl.infinity.web.config.InfinityWebProperties.RetryProperty
     */
    @ApiModelProperty("重试机制")
    private RetryProperty retry = new RetryProperty();

    /** 缓冲区大小（单位MB） */
    @ApiModelProperty("缓冲区大小（单位MB）")
    private int maxInMemorySize = 1;


    /**
     * 连接池设置
     */
    @ApiModelProperty("连接池名称")
    private String connectionName  = "WebClientPool";
    /** 最大连接数 */
    @ApiModelProperty("最大连接数")
    private int    maxConnections = 200;
    /** 等待足够活动连接的超时时间 */
    @ApiModelProperty("等待获取超时")
    private int    pendingAcquireTimeout = 45;

    /** 是否开启DNS解析缓存 */
    @ApiModelProperty("是否开启DNS解析缓存：默认关闭")
    private boolean dnsCacheEnabled;
    /**
     * Used only when dnsCacheEnabled is true, along with dnsNegativeTtl.
     */
    @ApiModelProperty("有效缓存时间")
    private int     dnsTtl = 600;
    @ApiModelProperty("失败结果的有效缓存时间")
    private int     dnsNegativeTtl = 30;

    /** 是否开启流量监控日志，默认关闭 */
    @ApiModelProperty("是否开启流量监控日志，默认关闭")
    private boolean wiretap;
    /** 是否保持长连接 */
    @ApiModelProperty("是否保持长连接")
    private boolean keepAlive = true;
    /** 连接最大空闲时间 */
    @ApiModelProperty("连接最大空闲时间")
    private int     maxIdleTime = 55;



    /**
     * Static copies are written only in afterPropertiesSet, and each further bean initialization
     * overwrites them with that bean's values.
     */
    public static boolean INFINITY_WEB_ENABLED;

    public static int RESPONSE_TIMEOUT;
    public static int CONNECT_TIMEOUT;
    public static int READ_TIMEOUT;
    public static int WRITE_TIMEOUT;

    public static int RETRY_TIMES;

    @Override
    public void afterPropertiesSet() throws Exception {
        INFINITY_WEB_ENABLED = enabled;
        RESPONSE_TIMEOUT = responseTimeout;
        CONNECT_TIMEOUT = connectTimeout;
        READ_TIMEOUT = readTimeout;
        WRITE_TIMEOUT = writeTimeout;
        // With the default RetryProperty, this copies 0.
        RETRY_TIMES = retry.getRetryTimes();
    }


    /**
     * Nested so that cbpl.infinity.web.retry.retry-times binds into retryTimes.
     */
    @Data
    public static class RetryProperty {
        @ApiModelProperty("失败重试次数")
        private int retryTimes = 0;
    }
}
