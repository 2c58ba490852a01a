package com.dortera.cbpl.scheduling.config;

import lombok.Data;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 定时任务配置属性
 */
@Data
@ConfigurationProperties(prefix = SchedulingProperties.SCHEDULE_CONFIG_PREFIX)
public class SchedulingProperties implements InitializingBean {

    /**
     * Keys bind under this prefix, e.g. cbpl.scheduling.deletion-cron.
     */
    public static final String SCHEDULE_CONFIG_PREFIX = "cbpl.scheduling";
    /**
     * 是否开启定时任务模块
     */
    private boolean enabled;
    /**
     * 启动时是否自动注册定时任务
     */
    private boolean autoRegister = true;
    /**
     * 是否开启集群模式
     */
    private boolean cluster;
    /**
     * 实例删除定时任务
     */
    private String deletionCron = "0 30 1 * * ?";
    /**
     * 集群锁最长持有时间（秒）
     */
    private long lockAtMostFor = 60;
    /**
     * 集群锁最短持有时间（秒）
     */
    private long lockAtLeastFor = 1;

    public static boolean SCHEDULE_ENABLED;
    public static boolean SCHEDULE_AUTO_REGISTER;
    public static boolean SCHEDULE_CLUSTER;
    public static String SCHEDULE_DELETION_CRON;
    public static long SCHEDULE_LOCK_AT_MOST_FOR;
    public static long SCHEDULE_LOCK_AT_LEAST_FOR;

    /**
     * Copies the bound values into the static fields, for the code that reads them without this
     * bean.
     */
    @Override
    public void afterPropertiesSet() {
        SCHEDULE_ENABLED = enabled;
        SCHEDULE_AUTO_REGISTER = autoRegister;
        SCHEDULE_CLUSTER = cluster;
        SCHEDULE_DELETION_CRON = deletionCron;
        SCHEDULE_LOCK_AT_MOST_FOR = lockAtMostFor;
        SCHEDULE_LOCK_AT_LEAST_FOR = lockAtLeastFor;
    }
}
