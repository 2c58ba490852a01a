/*
 * Runs a caller's function over each item of a list on a Spring TaskExecutor and records the
 * outcome as one head log plus one detail per item. The head log is created and saved
 * synchronously through RosefinchService.init, so it exists with its initial status before any
 * item runs. The loop, the counters and the detail list belong to one task, and the completion
 * step saves them only after that task ends, so the method returns before the work is done.
 */
package com.dortera.cbpl.rosefinch.service;

import cn.hutool.core.collection.CollUtil;

import com.dortera.cbpl.rosefinch.entity.RosefinchDetailDO;
import com.dortera.cbpl.rosefinch.entity.RosefinchLogDO;
import com.dortera.cbpl.rosefinch.udc.LogStatusEnum;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Component;

@Component
public class RosefinchExecutor {

    private static final Logger logger = LoggerFactory.getLogger(RosefinchExecutor.class);

    @Autowired
    private TaskExecutor taskExecutor;

    private final RosefinchService rosefinchService;

    // 异步接口响应，成功、失败，写入日志
    public <T> void runAsync(String asyncType, final List<T> source, Function<T, String> f){

        /* 初始化日志头 */
        RosefinchLogDO headLog = rosefinchService.init(asyncType, source.size());

        headLog.setTotalCount(source.size());

        List<RosefinchDetailDO> detailLogList = new ArrayList<>();

        if (CollUtil.isEmpty(source)) {
            headLog.setEndTime(LocalDateTime.now());
            rosefinchService.save(headLog, detailLogList);
            return;
        }

        // 异步调用, detailLog 处理
        final AtomicInteger successCnt = new AtomicInteger();
        final AtomicInteger failCnt = new AtomicInteger();
        CompletableFuture<Void> cf = CompletableFuture.runAsync(() -> {
            int i =0;
            while (i < source.size()) {
                // 写入明细日志
                RosefinchDetailDO detailDO = new RosefinchDetailDO();
                detailDO.setLineNo(i+1);

                detailDO.setStartTime(LocalDateTime.now());
                // 执行async
                try {
                    // Set before the call and overwritten in the catch, so only a thrown Exception
                    // changes it.
                    detailDO.setLogStatus("S");
                    detailDO.setErrorMsg(f.apply(source.get(i)));
                    detailLogList.add(detailDO);
                    successCnt.getAndIncrement();
                } catch (Exception e) {
                    detailDO.setLogStatus("E");
                    detailDO.setErrorMsg(e.getMessage());
                    detailLogList.add(detailDO);
                    failCnt.getAndIncrement();
                }

                detailDO.setEndTime(LocalDateTime.now());
                i++;

            }
            headLog.setSuccessCount(successCnt.get());
            headLog.setFailCount(failCnt.get());

        }, taskExecutor);

        // Runs only if the loop task completes normally; it then marks the head finished, stamps
        // its end time and saves head and details together.
        cf.thenAccept(result -> {
            headLog.setLogStatus(LogStatusEnum.TRUE.getValue());
            headLog.setEndTime(LocalDateTime.now());
            rosefinchService.save(headLog, detailLogList);
        });

    }

    public RosefinchExecutor(final RosefinchService rosefinchService) {
        this.rosefinchService = rosefinchService;
    }

}
