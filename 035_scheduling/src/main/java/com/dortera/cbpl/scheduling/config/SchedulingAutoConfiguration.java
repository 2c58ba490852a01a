/*
 * Wires the scheduling module when cbpl.scheduling.enabled is true: the scheduled thread pool, the
 * registrar, the start-up initializer built on that registrar, the instance deletion task and the
 * JDBC lock provider. ScheduleInitialize receives the registrar bean created here, so both share
 * one instance. Enabling SchedulingProperties here makes it bind and copy its values into its
 * static fields.
 */
package com.dortera.cbpl.scheduling.config;

import com.dortera.cbpl.scheduling.constant.ScheduleThreadConstant;
import com.dortera.cbpl.scheduling.data.repo.ScheduleConfigRepoProc;
import com.dortera.cbpl.scheduling.data.service.ScheduleConfigService;
import com.dortera.cbpl.scheduling.registrar.DefaultSchedulingRegistrar;
import com.dortera.cbpl.scheduling.registrar.ScheduleInitialize;
import com.dortera.cbpl.scheduling.registrar.task.InstanceDeletionTask;

import java.util.concurrent.ScheduledExecutorService;

import javax.sql.DataSource;

import net.javacrumbs.shedlock.core.LockProvider;
import net.javacrumbs.shedlock.provider.jdbctemplate.JdbcTemplateLockProvider;
import org.dromara.dynamictp.common.constant.DynamicTpConst;
import org.dromara.dynamictp.core.support.ThreadPoolBuilder;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 定时任务配置：开启 Spring 定时任务，调度线程池 phoenixScheduleTp（dynamic-tp 线程池
 * phoenix-schedule-tp），动态注册器、启动时的注册、实例删除任务和集群锁（表 shedlock）。
 * 每次触发交给任务中心（rosefinch）执行，需要 cbpl.rosefinch.enabled=true。
 */
@Configuration
@EnableScheduling
@EnableConfigurationProperties(SchedulingProperties.class)
@ConditionalOnProperty(prefix = SchedulingProperties.SCHEDULE_CONFIG_PREFIX, name = "enabled", havingValue = "true")
public class SchedulingAutoConfiguration {

    /**
     * Firings still waiting at shutdown are dropped, not waited for.
     */
    @Bean(ScheduleThreadConstant.TP_SCHEDULE_POOL_NAME)
    public ScheduledExecutorService phoenixScheduleTp() {
        // Uses TP_SCHEDULE_PREFIX for both the pool name and the thread-name prefix, sets the core
        // size from DynamicTpConst.AVAILABLE_PROCESSORS, and registers the pool under the bean
        // name TP_SCHEDULE_POOL_NAME.
        return ThreadPoolBuilder.newBuilder().threadPoolName(ScheduleThreadConstant.TP_SCHEDULE_PREFIX)
                .threadFactory(ScheduleThreadConstant.TP_SCHEDULE_PREFIX)
                .corePoolSize(DynamicTpConst.AVAILABLE_PROCESSORS)
                .waitForTasksToCompleteOnShutdown(false)
                .scheduled()
                .buildScheduled();
    }

    /**
     * The registrar is a bean of its own, so ScheduleInitialize and any other injecting bean get
     * this same instance.
     */
    @Bean
    public DefaultSchedulingRegistrar defaultSchedulingRegistrar() {
        return new DefaultSchedulingRegistrar();
    }

    @Bean
    public ScheduleInitialize scheduleInitialize(DefaultSchedulingRegistrar defaultSchedulingRegistrar) {
        return new ScheduleInitialize(defaultSchedulingRegistrar);
    }

    /**
     * Startup fails unless beans for ScheduleConfigService and ScheduleConfigRepoProc exist, since
     * both are constructor arguments.
     */
    @Bean
    public InstanceDeletionTask instanceDeletionTask(ScheduleConfigService scheduleConfigService,
                                                     ScheduleConfigRepoProc scheduleConfigRepoProc) {
        return new InstanceDeletionTask(scheduleConfigService, scheduleConfigRepoProc);
    }

    /**
     * The lock a firing takes in cluster mode, a row of the shedlock table per task key.
     */
    @Bean
    public LockProvider lockProvider(DataSource dataSource) {
        // Backed by the application DataSource; JdbcTemplateLockProvider reads and writes lock
        // rows in a shedlock table, so that table has to exist in this database.
        return new JdbcTemplateLockProvider(dataSource);
    }
}
