/*
 * Binds the settings under the cbpl.rosefinch prefix into instance fields that start with
 * defaults, then copies each one into a matching public static field so code without access to the
 * bean can read them. The statics are filled only when afterPropertiesSet runs. Until then they
 * hold Java defaults: false, 0 or null.
 */
package com.dortera.cbpl.rosefinch.config;

import com.dortera.cbpl.common.constant.TenantIsolateStrategy;
import com.dortera.cbpl.logging.common.constant.DeletionStrategy;

import lombok.Data;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 配置处理属性
 *
 */
@Data
@ConfigurationProperties(prefix = RosefinchProperties.ROSEFINCH_CONFIG_PREFIX)
public class RosefinchProperties implements InitializingBean {

    /**
     * Prefix for the bound keys, so expireDuration is read from cbpl.rosefinch.expire-duration
     * under Spring Boot relaxed binding.
     */
    public static final String ROSEFINCH_CONFIG_PREFIX = "cbpl.rosefinch";
    /**
     * 是否开启配置处理模块
     */
    private boolean enabled;
    /**
     * 是否开启集群模式
     */
    private boolean cluster;
    /**
     * 数据过期时长
     */
    private int expireDuration = 10;
    /**
     * 数据删除策略
     */
    private String deletionStrategy = DeletionStrategy.NO_DELETION.getDays();
    /**
     * 数据删除策略定时任务
     */
    private String deletionStrategyCron = "0 20 1 * * ?";
    /**
     * 默认队列消费策略
     */
    private String queueStrategy = "default";
    /**
     * 多租户隔离策略
     */
    private TenantIsolateStrategy tenantIsolateStrategy = TenantIsolateStrategy.NONE;

    /**
     * 是否开启配置处理模块
     */
    public static boolean ROSEFINCH_ENABLED;
    /**
     * 是否开启集群模式
     */
    public static boolean ROSEFINCH_CLUSTER;
    /**
     * 数据过期时长
     */
    public static int ROSEFINCH_EXPIRE_DURATION;
    /**
     * 数据删除策略
     */
    public static String ROSEFINCH_DELETION_DAYS;
    /**
     * 数据删除策略定时任务
     */
    public static String ROSEFINCH_DELETION_CRON;
    /**
     * 默认队列消费策略
     */
    public static String ROSEFINCH_QUEUE_STRATEGY;
    /**
     * 多租户隔离策略
     */
    public static TenantIsolateStrategy TENANT_ISOLATE_STRATEGY;

    @Override
    public void afterPropertiesSet() throws Exception {
        ROSEFINCH_ENABLED = enabled;
        ROSEFINCH_CLUSTER = cluster;
        ROSEFINCH_EXPIRE_DURATION = expireDuration;
        ROSEFINCH_DELETION_DAYS = deletionStrategy;
        ROSEFINCH_DELETION_CRON = deletionStrategyCron;
        ROSEFINCH_QUEUE_STRATEGY = queueStrategy;
        TENANT_ISOLATE_STRATEGY = tenantIsolateStrategy;
    }
}
