/*
 * Sets up stop handling for Rosefinch tasks when cbpl.rosefinch.enabled is true. It also binds
 * RosefinchProperties and turns on dynamic thread pool support through EnableDynamicTp. The stop
 * listener is built from the instance service and queue handler beans, so both must be in the
 * context.
 */
package com.dortera.cbpl.cloudt.rosefinch.config;

import com.dortera.cbpl.cloudt.rosefinch.service.RosefinchStopListener;
import com.dortera.cbpl.rosefinch.config.RosefinchProperties;
import com.dortera.cbpl.rosefinch.data.service.RosefinchInstanceService;
import com.dortera.cbpl.rosefinch.queue.QueueHandlerService;

import lombok.extern.slf4j.Slf4j;
import org.dromara.dynamictp.core.spring.EnableDynamicTp;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Rosefinch 任务配置
 *
 */
@Slf4j
@EnableDynamicTp
@Configuration
@EnableConfigurationProperties(RosefinchProperties.class)
@ConditionalOnProperty(prefix = "cbpl.rosefinch", name = "enabled", havingValue = "true")
public class RosefinchCloudtConfiguration {

    /**
     * ConditionalOnMissingBean lets an application define its own RosefinchStopListener; this
     * default is created only when no such bean exists.
     */
    @Bean
    @ConditionalOnMissingBean
    public RosefinchStopListener rosefinchStopListener(RosefinchInstanceService rosefinchInstanceService,
                                                       QueueHandlerService queueHandlerService) {
        return new RosefinchStopListener(rosefinchInstanceService, queueHandlerService);
    }
}
