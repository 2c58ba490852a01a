/*
 * Binds cbpl.rosefinch.disruptor.* settings for the shared worker pool and ring buffer, plus an
 * optional list of per-task pool settings. After binding, afterPropertiesSet indexes that list by
 * task code into a static map.
 */
package com.dortera.cbpl.rosefinch.queue.disruptor.config;

import cn.hutool.core.collection.CollUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.Data;
import org.dromara.dynamictp.common.constant.DynamicTpConst;
import org.dromara.dynamictp.common.em.RejectedTypeEnum;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * The type Disruptor rosefinch properties.
 */
@Data
@ConfigurationProperties(prefix = DisruptorRosefinchProperties.DISRUPTOR_CONFIG_PREFIX)
public class DisruptorRosefinchProperties implements InitializingBean {

    public static final String DISRUPTOR_CONFIG_PREFIX = "cbpl.rosefinch.disruptor";

    private String threadPoolName = "disruptorTp";

    private String threadPrefix = "disruptor-tp";

    /**
     * Core number of threads.
     */
    private int corePoolSize = 4;

    /**
     * Maximum number of threads.
     */
    private int maximumPoolSize = DynamicTpConst.AVAILABLE_PROCESSORS;

    /**
     * Queue capacity. Default: 1024
     */
    private int queueCapacity = 1024;

    /**
     * Queue rejection strategy. Select the handler according to the strategy. Default: AbortPolicy
     */
    private String rejectPolicy = RejectedTypeEnum.ABORT_POLICY.getName();

    /**
     * 1024 * 1024 = 1,048,576 slots, a power of two as the Disruptor ring buffer requires.
     */
    private int bufferSize = 1024 * 1024;

    private List<DisruptorTaskProperty> taskThreadPool;

    /**
     * The map is static and is reassigned by each afterPropertiesSet call. Readers see the map
     * from whichever instance initialized last.
     */
    public static Map<String, DisruptorTaskProperty> taskTpMap;


    @Override
    public void afterPropertiesSet() throws Exception {
        if (CollUtil.isNotEmpty(taskThreadPool)) {
            // Collectors.toMap throws IllegalStateException on a repeated taskCode, so duplicate
            // entries fail startup.
            taskTpMap = taskThreadPool.stream().collect(Collectors.toMap(DisruptorTaskProperty::getTaskCode,
                    Function.identity()));
        } else {
            // With no per-task list, lookups get an empty map instead of null.
            taskTpMap = new HashMap<>();
        }
    }
}
