/*
 * Runs scheduled tasks and keeps a persisted instance record for each run. runAuto and
 * runImmediately create the record with status READY and pass it, with the task's runnable, to the
 * configured ScheduleQueueProducer; the DefaultQueueProducer shown calls back into execute.
 * execute marks the record RUNNING, runs the task, stores COMPLETE or INTERRUPT with the end time,
 * and notifies the optional ScheduleCompleteProvider before and after. In cluster mode each run
 * goes through SchedulingLock keyed by the task code, and stopImmediately cancels runs found in
 * the instanceFutures map.
 */
package com.dortera.cbpl.scheduling.registrar.execute;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.logging.common.util.LogTraceUtil;
import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.rosefinch.common.constant.InstanceStatus;
import com.dortera.cbpl.scheduling.config.SchedulingProperties;
import com.dortera.cbpl.scheduling.data.convert.ScheduleInstanceConvert;
import com.dortera.cbpl.scheduling.data.service.ScheduleInstanceService;
import com.dortera.cbpl.scheduling.data.vo.param.ScheduleInstanceSaveParamVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstanceDetailVO;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleInstanceRespVO;
import com.dortera.cbpl.scheduling.queue.producer.ScheduleQueueProducer;
import com.dortera.cbpl.scheduling.registrar.domain.ScheduledTask;
import com.dortera.cbpl.scheduling.spi.ScheduleCompleteProvider;
import com.dortera.cbpl.scheduling.util.SchedulingLock;
import com.dortera.cbpl.scheduling.util.SchedulingUtil;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.core.util.StringUtils;
import com.dortera.cbpl.tool.tenant.TenantClientSpi;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;
import com.lzhpo.tracer.util.TracerUtils;

import java.time.LocalDateTime;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;

import org.apache.skywalking.apm.toolkit.trace.RunnableWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 核心任务调度处理器，负责执行任务并记录实例执行结果.
 *
 */
public class ScheduleExecuteHandler {
    private static final Logger logger = LoggerFactory.getLogger(ScheduleExecuteHandler.class);

    @Resource
    private ScheduleInstanceService scheduleInstanceService;

    @Autowired(required = false)
    private ScheduleQueueProducer scheduleQueueProducer;

    @Autowired(required = false)
    private ScheduleCompleteProvider scheduleCompleteProvider;

    @Autowired(required = false)
    private TenantClientSpi tenantClientSpi;

    /**
     * Keyed by instanceFutureKey; stopImmediately reads and removes entries here.
     */
    private final Map<String, CompletableFuture<?>> instanceFutures = new ConcurrentHashMap<>();

    /**
     * 自动执行（Cron、固定时间、固定速率执行时运行）
     *
     * @param task 任务
     * @return 任务
     */
    public Runnable runAuto(ScheduledTask task) {
        Runnable executor = () -> runImmediately(task, "自动执行");
        // Without tenancy the runner is only wrapped for SkyWalking trace propagation across
        // threads.
        if (SchedulingUtil.noTenant()) {
            return RunnableWrapper.of(executor);
        }
        // Read once, when the Runnable is built, so every later trigger of this task runs under
        // this tenant through byTenantDirectly.
        String tenantCode = TenantSpiUtil.currentTenantCode();
        return RunnableWrapper.of(() -> tenantClientSpi.byTenantDirectly(executor, tenantCode));
    }

    /**
     * 立即执行：手动触发
     *
     * @param task 任务
     */
    public void runImmediately(ScheduledTask task) {
        this.runImmediately(task, "手动执行");
    }

    /**
     * 立即执行
     */
    public void runImmediately(ScheduledTask task, String runType) {
        // Starts a trace for this run; execute clears it with clearTraceId once the instance has
        // finished.
        LogTraceUtil.initTraceId();

        Runnable executor = () -> {
            try {
                // The instance row is saved before sending, so each attempt is recorded as READY
                // even if the producer or the task later fails.
                ScheduleInstanceSaveParamVO instance = instanceLog(task, runType);
                scheduleQueueProducer.send(instance, task.getTriggerTask().getRunnable());
                // An interrupt during the 100 ms pause becomes a RuntimeException, which neither
                // branch below catches.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        };

        // Outside cluster mode the run happens directly on this thread; in cluster mode it goes
        // through SchedulingLock under the task's future key, and a PhoenixException from there is
        // only logged as a warning.
        if (!SchedulingProperties.SCHEDULE_CLUSTER) {
            executor.run();
        } else {
            try {
                String taskKey = SchedulingUtil.taskFutureKey(task.getTaskCode());
                SchedulingLock.schedulerWithLock(taskKey, executor);
            } catch (PhoenixException e) {
                logger.warn(e.getMessage());
            }
        }
    }

    /**
     * 记录实例
     *
     * @param task    任务信息
     * @param runType 运行类型
     * @return 保存参数
     */
    private ScheduleInstanceSaveParamVO instanceLog(ScheduledTask task, String runType) {
        ScheduleInstanceSaveParamVO saveParam = new ScheduleInstanceSaveParamVO();
        saveParam.setMasId(task.getTaskId());
        saveParam.setTraceId(TracerUtils.getTraceId());
        saveParam.setTaskCode(task.getTaskCode());
        saveParam.setTaskName(task.getTaskName());
        saveParam.setStartTime(LocalDateTime.now());
        saveParam.setInstanceStatus(InstanceStatus.READY.getCode());
        saveParam.setRemark(runType);
        // save returns the generated id, which is written back so the later update calls in
        // execute target this same row.
        Long instanceId = scheduleInstanceService.save(saveParam);
        saveParam.setId(instanceId);
        return saveParam;
    }

    /**
     * execute
     *
     * @param instance 实例
     * @param runnable 可执行
     */
    public void execute(ScheduleInstanceSaveParamVO instance, Runnable runnable) {
        LogUtil.info("[CRON][TaskCode] "
            + instance.getTaskCode() + " 开始执行:");
        // 执行前置的回调方法
        try {
            // Callback failures before or after the run are only logged and never change the
            // instance status.
            if (scheduleCompleteProvider != null) {
                ScheduleInstanceRespVO response = ScheduleInstanceConvert.INSTANCE.saveParamToVO(instance);
                scheduleCompleteProvider.start(response);
            }
        } catch (Exception e) {
            LogUtil.error("[CRON] 实例执行前置的回调方法，执行异常：", e);
        }
        // Stays null on success and is handed to whenComplete as the failure cause.
        Throwable throwable = null;

        // 任务实际执行程序
        try {
            // RUNNING and the execute time are persisted before the task runs; COMPLETE is set
            // only in memory, so it reaches the database in the final update unless this update or
            // the run throws, in which case the catch replaces it with INTERRUPT and a formatted
            // error message.
            instance.setInstanceStatus(InstanceStatus.RUNNING.getCode());
            instance.setExecuteTime(LocalDateTime.now());
            scheduleInstanceService.update(instance);
            instance.setInstanceStatus(InstanceStatus.COMPLETE.getCode());
            runnable.run();
        } catch (Exception e) {
            throwable = e;
            instance.setInstanceStatus(InstanceStatus.INTERRUPT.getCode());
            instance.setErrorMessage(ExceptionUtils.formatException(e, 0xff));
            LogUtil.error("[CRON] 执行异常：", e);
        }

        // 更新实例执行结果
        instance.setEndTime(LocalDateTime.now());
        // 会自动加上之前设置的instanceStatus
        scheduleInstanceService.update(instance);
        LogUtil.info("[CRON][TaskCode] " + instance.getTaskCode() + " 执行结束.");

        // 执行结束后回调
        // 执行调用方法的回调方法
        try {
            if (scheduleCompleteProvider != null) {
                ScheduleInstanceRespVO response = ScheduleInstanceConvert.INSTANCE.saveParamToVO(instance);
                scheduleCompleteProvider.whenComplete(response, throwable);
            }
        } catch (Exception e) {
            LogUtil.error("[CRON] 实例执行完后的回调方法，执行异常：", e);
        }
        // Pairs with initTraceId in runImmediately.
        LogTraceUtil.clearTraceId();
    }

    /**
     * 根据实例 id 终止执行结果
     *
     * @param instanceId 实例 id
     * @return 是否成功停止
     */
    public boolean stopImmediately(Long instanceId) {
        try {
            String instanceFutureKey = instanceFutureKey(instanceId);
            CompletableFuture<?> future = instanceFutures.get(instanceFutureKey);
            // Having no tracked future counts as success: true is returned and the instance record
            // is left unchanged.
            if (ObjectUtil.isEmpty(future)) {
                return true;
            }
            // cancel returns false if the future had already completed; only on success is the
            // entry removed and the status set to STOP, while the end time and remark are written
            // either way. Example: remark 手动执行 with a failed cancel becomes
            // 手动执行；手动终止，是否终止成功：false；.
            boolean stopTag = future.cancel(true);
            ScheduleInstanceDetailVO instance = scheduleInstanceService.scheduleInstanceById(instanceId);
            ScheduleInstanceSaveParamVO saveParam = new ScheduleInstanceSaveParamVO();
            saveParam.setId(instanceId);
            saveParam.setEndTime(LocalDateTime.now());
            if (stopTag) {
                instanceFutures.remove(instanceFutureKey);
                saveParam.setInstanceStatus(InstanceStatus.STOP.getCode());
            }
            saveParam.setRemark(instance.getRemark() + "；手动终止，是否终止成功：" + stopTag + "；");
            scheduleInstanceService.update(saveParam);
            return stopTag;
        } catch (Exception e) {
            // Any exception, including from the lookup or the update, is logged and reported as
            // false.
            logger.error("[CRON] stop immediately unexpected error.", e);
        }
        return false;
    }

    private String instanceFutureKey(Long instanceId) {
        if (SchedulingUtil.noTenant()) {
            // Without tenancy the key is the bare id, so 42 becomes "42"; otherwise
            // StringUtils.tenantKey builds it from that string.
            return String.valueOf(instanceId);
        }
        return StringUtils.tenantKey(String.valueOf(instanceId));
    }
}
