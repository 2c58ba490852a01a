/*
 * Spring configuration that enables dynamic-tp, binds OnlineProperties and builds the thread pool
 * for online logging from those properties.
 */
package com.dortera.cbpl.online.config;

import com.dortera.cbpl.online.constant.OnlineConstant;

import org.dromara.dynamictp.core.executor.DtpExecutor;
import org.dromara.dynamictp.core.spring.EnableDynamicTp;
import org.dromara.dynamictp.core.support.ThreadPoolBuilder;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 在线统计配置：记录在线日志的 dynamic-tp 线程池 onlineTp（dynamic-tp 按名称登记）
 */
@Configuration
@EnableDynamicTp
@EnableConfigurationProperties(OnlineProperties.class)
public class OnlineConfig {

    /**
     * The bean name comes from OnlineConstant, so other beans can ask for this pool by that name.
     */
    @Bean(OnlineConstant.TP_ONLINE_POOL_NAME)
    public DtpExecutor onlineTp(OnlineProperties properties) {
        // Every pool setting, from the thread name prefix to the reject policy, is read from
        // OnlineProperties; buildDynamic returns a DtpExecutor rather than a plain pool.
        return ThreadPoolBuilder.newBuilder().threadPoolName(properties.getThreadPoolName())
                .threadFactory(properties.getThreadPrefix())
                .corePoolSize(properties.getCorePoolSize())
                .maximumPoolSize(properties.getMaximumPoolSize())
                .queueCapacity(properties.getQueueCapacity())
                .rejectedExecutionHandler(properties.getRejectPolicy())
                .buildDynamic();
    }
}
