/*
 * Lazily builds one started Disruptor per topic and caches its ring buffer in a static map, so
 * later calls for that topic reuse it. Each Disruptor uses the configured buffer size,
 * multi-producer mode, a blocking wait strategy and a single DisruptorQueueConsumer. Its threads
 * come from a dynamic thread pool: the topic's own pool from taskTpMap when configured, otherwise
 * the default pool named in the properties.
 */
package com.dortera.cbpl.rosefinch.queue.disruptor.service;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.rosefinch.queue.disruptor.config.DisruptorQueueFactory;
import com.dortera.cbpl.rosefinch.queue.disruptor.config.DisruptorRosefinchProperties;
import com.dortera.cbpl.rosefinch.queue.disruptor.config.DisruptorTaskProperty;
import com.dortera.cbpl.rosefinch.queue.disruptor.consumer.DisruptorQueueConsumer;
import com.lmax.disruptor.BlockingWaitStrategy;
import com.lmax.disruptor.RingBuffer;
import com.lmax.disruptor.dsl.Disruptor;
import com.lmax.disruptor.dsl.ProducerType;

import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.dromara.dynamictp.core.DtpRegistry;
import org.dromara.dynamictp.core.executor.DtpExecutor;
import org.dromara.dynamictp.core.support.ThreadPoolBuilder;

@Slf4j
@RequiredArgsConstructor
public class DisruptorQueueService {

    /**
     * 配置文件.
     */
    private final DisruptorRosefinchProperties properties;

    /**
     * 队列缓存.
     */
    private static final Map<String, RingBuffer<TaskMessage>> ringBuffer = new HashMap<>();

    /**
     * 获取 Disruptor.
     *
     * @param topic topic
     * @return Disruptor
     */
    private Disruptor<TaskMessage> getDisruptor(String topic) {
        // Only the executor's thread factory is used; the Disruptor creates its processing threads
        // from it.
        DisruptorQueueFactory factory = new DisruptorQueueFactory();
        DtpExecutor dtpExecutor = getDtpExecutor(topic);
        // MULTI allows concurrent publish calls from many threads, and the Disruptor requires the
        // buffer size to be a power of two.
        return new Disruptor<>(
                factory,
                properties.getBufferSize(),
                dtpExecutor.getThreadFactory(),
                ProducerType.MULTI, new BlockingWaitStrategy());

    }

    /**
     * 获得动态线程池.
     *
     * @param topic topic
     * @return DtpExecutor
     */
    private DtpExecutor getDtpExecutor(String topic) {
        DisruptorTaskProperty taskTpProperty = DisruptorRosefinchProperties.taskTpMap.get(topic);
        // 自定义线程池（设置）配置，初始化一个动态线程池
        if (ObjectUtil.isNotNull(taskTpProperty)) {
            // 已存在，直接获取，没有则动态创建
            if(DtpRegistry.getAllExecutorNames().contains(taskTpProperty.getThreadPoolName())) {
                // Reuses an executor already registered under this pool name instead of building a
                // second one.
                return DtpRegistry.getDtpExecutor(taskTpProperty.getThreadPoolName());
            }

            // A blank thread prefix falls back to the pool name as the prefix.
            return ThreadPoolBuilder.newBuilder()
                    .threadPoolName(taskTpProperty.getThreadPoolName())
                    .threadFactory(StrUtil.blankToDefault(taskTpProperty.getThreadPrefix(), taskTpProperty.getThreadPoolName()))
                    .corePoolSize(taskTpProperty.getCorePoolSize())
                    .maximumPoolSize(taskTpProperty.getMaximumPoolSize())
                    .queueCapacity(taskTpProperty.getQueueCapacity())
                    .rejectedExecutionHandler(taskTpProperty.getRejectPolicy())
                    .eager()
                    .buildDynamic();
        }

        // Topics with no pool settings of their own share the default executor named in the
        // properties.
        return DtpRegistry.getDtpExecutor(properties.getThreadPoolName());
    }

    /**
     * 获取/初始化队列.
     *
     * @param topic topic
     * @return RingBuffer
     */
    public RingBuffer<TaskMessage> getRingBuffer(String topic) {
        // 初始化队列.
        synchronized (ringBuffer) {
            // Checking and creating inside the lock means concurrent first calls for one topic
            // start only one Disruptor.
            if (ringBuffer.get(topic) == null) {
                Disruptor<TaskMessage> disruptor = getDisruptor(topic);
                // The handler has to be registered before start.
                disruptor.handleEventsWith(new DisruptorQueueConsumer());
                disruptor.start();
                ringBuffer.put(topic, disruptor.getRingBuffer());
            }

            return ringBuffer.get(topic);
        }
    }

}
