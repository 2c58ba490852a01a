/*
 * Supplies the same two thread-pool defaults as the com.dtp variant, but reads them from the
 * org.dromara.dynamictp packages. It keeps no state, and the processor count and policy name are
 * fixed by library constants.
 */
package com.dortera.cbpl.dynamictp.vm.v117.service;

import com.dortera.cbpl.dynamictp.service.DtpConstService;

import org.dromara.dynamictp.common.constant.DynamicTpConst;
import org.dromara.dynamictp.common.em.RejectedTypeEnum;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 公共常量
 */
public class DtpConst117Service implements DtpConstService {
    private static final Logger logger = LoggerFactory.getLogger(DtpConst117Service.class);

    /**
     *  可用处理器数量
     */
    @Override
    public int processors(){
        // The same library constant is returned on every call.
        return DynamicTpConst.AVAILABLE_PROCESSORS;
    }

    /**
     * 拒绝策略
     * ThreadPoolExecutor.AbortPolicy():丢弃任务，并抛出拒绝执行 RejectedExecutionException 异常信息。
     * ThreadPoolExecutor.DiscardPolicy()：丢弃任务，但是不抛出异常。
     * ThreadPoolExecutor.DiscardOldestPolicy()：抛弃队列前面的任务（最老的任务），然后将当前任务加入队列中
     * ThreadPoolExecutor.CallerRunsPolicy()：由调用线程处理该任务
     * 拒绝策略来源: RejectedTypeEnum
     */
    @Override
    public String rejectPolicy(){
        // Abort policy: a rejected task is dropped and RejectedExecutionException is thrown, as
        // opposed to being discarded silently or run by the caller.
        return RejectedTypeEnum.ABORT_POLICY.getName();
    }
}
