package com.dortera.cbpl.dynamictp.service;

import com.dortera.cbpl.dynamictp.domain.TpProperty;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * DTP 服务类，用于管理和创建线程池执行器。
 * @param <R> 线程池执行器的类型
 */
public interface DtpService<R extends ThreadPoolExecutor> {

    <T extends TpProperty> R createDtpExecutor(T tpProperty);

    /**
     * 创建定时执行的线程池
     */
    <T extends TpProperty> ScheduledExecutorService createScheduledExecutor(T tpProperty);

    /**
     * 获取执行任务的线程池
     */
    <T extends TpProperty> R getTaskExecutor(T tpProperty);

}
