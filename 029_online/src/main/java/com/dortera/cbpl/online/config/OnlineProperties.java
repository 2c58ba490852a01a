package com.dortera.cbpl.online.config;

import com.dortera.cbpl.online.constant.OnlineConstant;
import lombok.Data;
import org.dromara.dynamictp.common.constant.DynamicTpConst;
import org.dromara.dynamictp.common.em.RejectedTypeEnum;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 在线统计配置参数
 */
@ConfigurationProperties(prefix = OnlineProperties.ONLINE_CONFIG_PREFIX)
@Data
public class OnlineProperties {

    /**
     * 在线统计配置前缀
     */
    public static final String ONLINE_CONFIG_PREFIX = "cbpl.rosefinch.online";

    /**
     * 线程池名称
     */
    private String threadPoolName = OnlineConstant.TP_ONLINE_POOL_NAME;

    /**
     * 线程前缀信息
     */
    private String threadPrefix = OnlineConstant.TP_ONLINE_PREFIX;

    /**
     * 线程池维护的最小线程数
     */
    private int corePoolSize = 2;

    /**
     * 线程池中允许的最大线程数
     */
    private int maximumPoolSize = DynamicTpConst.AVAILABLE_PROCESSORS;

    /**
     * 阻塞队列中允许存放在等待任务的最大数量
     */
    private int queueCapacity = 1024;

    /**
     * 线程池满了之后任务会被拒绝，拒绝的时候调用拒绝策略的拒绝方法，线程池默认已内置了四种拒绝策略，通过枚举类配置拒绝策略昵称
     * 这里可以设置为：DiscardPolicy，AbortPolicy（默认），CallerRunsPolicy，DiscardOldestPolicy等
     */
    private String rejectPolicy = RejectedTypeEnum.ABORT_POLICY.getName();

    /**
     * 在线统计命令缓冲队列长度，可选，默认为1024 * 1024
     */
    private int bufferSize = 1024 * 1024;

}
