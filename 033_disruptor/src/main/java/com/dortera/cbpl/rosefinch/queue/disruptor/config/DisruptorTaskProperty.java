package com.dortera.cbpl.rosefinch.queue.disruptor.config;

import lombok.Data;
import org.dromara.dynamictp.common.constant.DynamicTpConst;
import org.dromara.dynamictp.common.em.RejectedTypeEnum;

/**
 * These are pool settings for one taskCode. Numeric fields default like the global properties, but
 * threadPoolName and threadPrefix have no default and stay null unless configured.
 */
@Data
public class DisruptorTaskProperty {

    private String taskCode;
    private String threadPoolName;
    private String threadPrefix;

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
}
