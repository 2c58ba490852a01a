/*
 * runAsync asks RosefinchService.init for a header log, then applies func to each source item on
 * the injected TaskExecutor. It builds one detail row per item and counts successes and failures.
 * When that task finishes, a callback marks the header done, stamps its end time and passes the
 * header and its details to RosefinchService.save. The caller returns before any item is
 * processed, except that an empty source is saved at once on the calling thread.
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

/**
 * <p>
 * 执行器,完成异步处理步骤,将日志写入
 * </p>
 *
 */
@Component
public class RosefinchExecutor {

    private static final Logger logger = LoggerFactory.getLogger(RosefinchExecutor.class);

    @Autowired
    private TaskExecutor taskExecutor;

    private final RosefinchService rosefinchService;

    /**
     * 异步执行
     */
    public <T> void runAsync(String asyncType, List<T> source, Function<T, String> func) {
        //初始化日志记录
        RosefinchLogDO headLog = rosefinchService.init(asyncType, source.size());
        headLog.setTotalCount(source.size());
        //明细日志
        List<RosefinchDetailDO> detailLogList = new ArrayList<>();
        //数据为空,日志终止
        if (CollUtil.isEmpty(source)) {
            //同步返回
            headLog.setEndTime(LocalDateTime.now());
            //写日志
            rosefinchService.save(headLog, detailLogList);
            // An empty source keeps the status and zero counts set by init and is saved with no
            // detail rows; no task is submitted.
            return;
        }
        //成功数
        AtomicInteger successCnt = new AtomicInteger();
        //失败数
        AtomicInteger failCnt = new AtomicInteger();
        //异步执行任务
        CompletableFuture<Void> cf = CompletableFuture.runAsync(() -> {
            for (int i = 0; i < source.size(); i++) {
                //日志
                RosefinchDetailDO detailDO = new RosefinchDetailDO();
                //序号
                detailDO.setLineNo(i + 1);
                try {
                    // On success the string func returns is stored as the row's message, so func
                    // can attach a note per item; an exception instead switches the row to E and
                    // stores the exception's message.
                    detailDO.setLogStatus("S");
                    //执行
                    detailDO.setErrorMsg(func.apply(source.get(i)));
                    detailLogList.add(detailDO);
                    successCnt.getAndIncrement();
                } catch (Exception e) {
                    detailDO.setLogStatus("E");
                    detailDO.setErrorMsg(e.getMessage());
                    detailLogList.add(detailDO);
                    failCnt.getAndIncrement();
                }
            }
            //日志赋值
            headLog.setSuccessCount(successCnt.get());
            headLog.setFailCount(failCnt.get());
        }, taskExecutor);
        // thenAccept runs only if the loop finished normally, and it sets the header to the TRUE
        // status value before saving.
        cf.thenAccept(result -> {
            //同步返回
            headLog.setLogStatus(LogStatusEnum.TRUE.getValue());
            headLog.setEndTime(LocalDateTime.now());
            //写日志
            rosefinchService.save(headLog, detailLogList);
        });
    }

    public RosefinchExecutor(final RosefinchService rosefinchService) {
        this.rosefinchService = rosefinchService;
    }
}
