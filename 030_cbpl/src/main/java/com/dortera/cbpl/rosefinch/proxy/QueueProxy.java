/*
 * Records and runs task instances. runImmediately, called directly or through the runnable built
 * by runAuto, saves a READY instance record and publishes it with the request to the queue
 * handler. execute marks a given instance RUNNING, invokes the named bean method by reflection,
 * then stores COMPLETE or INTERRUPT with an end time, notifying the optional listener before and
 * after. stopImmediately asks the handler to stop an instance by key and records the outcome.
 * Every update relies on the id that instanceLog set on the instance when it was saved.
 */
package com.dortera.cbpl.rosefinch.proxy;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.rosefinch.constant.InstanceStatus;
import com.dortera.cbpl.rosefinch.constant.SuccessTag;
import com.dortera.cbpl.rosefinch.data.service.RosefinchInstanceService;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.domain.TaskRequestParam;
import com.dortera.cbpl.rosefinch.queue.QueueHandlerService;
import com.dortera.cbpl.rosefinch.spi.RosefinchListener;
import com.dortera.cbpl.rosefinch.spi.convert.InstanceDtoConvert;
import com.dortera.cbpl.rosefinch.spi.domain.InstanceDTO;
import com.dortera.cbpl.rosefinch.util.RosefinchTraceUtil;
import com.dortera.cbpl.rosefinch.util.RosefinchUtil;
import com.dortera.cbpl.tool.core.exceptions.ExceptionUtils;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;

import java.lang.reflect.Method;
import java.time.LocalDateTime;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ReflectionUtils;

/**
 * 执行队列
 *
 */
@Slf4j
public class QueueProxy {

    /**
     * Optional, so it stays null when no listener bean exists; that is why both calls to it in
     * execute are guarded.
     */
    @Autowired(required = false)
    private RosefinchListener rosefinchListener;

    @Resource
    private RosefinchInstanceService instanceService;
    /**
     * Queue that saved instances are published to and that stops running instances by key; it is
     * supplied through the constructor.
     */
    private final QueueHandlerService handlerService;

    /**
     * Saves a READY record for the request under the current trace id, then puts the id returned
     * by save on the param so later updates, such as those in execute, target the same record.
     */
    private RosefinchInstanceSaveParamVO instanceLog(TaskRequestParam request, String runType) {
        RosefinchInstanceSaveParamVO saveParam = new RosefinchInstanceSaveParamVO();
        saveParam.setMasId(request.getTaskId());
        saveParam.setTraceId(RosefinchTraceUtil.getTraceId());
        saveParam.setTaskName(request.getTaskName());
        saveParam.setTaskCode(request.getTaskCode());
        saveParam.setStartTime(LocalDateTime.now());
        saveParam.setInstanceStatus(InstanceStatus.READY.getCode());
        saveParam.setRunType(runType);
        saveParam.setMethodArgs(request.getMethodArgs());
        Long instanceId = instanceService.save(saveParam);
        saveParam.setId(instanceId);
        return saveParam;
    }
    /**
     * Without tenancy the plain runnable is returned; otherwise the tenant code is captured when
     * the wrapper is built and applied when it runs.
     */
    public Runnable runAuto(TaskRequestParam request) {
        // The task runs only when the returned runnable is invoked, with run type 自动执行 instead of
        // the manual one.
        Runnable executor = () -> runImmediately(request, "自动执行");
        if (RosefinchUtil.noTenant()) {
            return executor;
        } else {
            String tenantCode = TenantSpiUtil.currentTenantCode();
            return () -> TenantSpiUtil.byTenantDirectly(executor, tenantCode);
        }
    }
    public Long runImmediately(TaskRequestParam request) {
        return runImmediately(request, "手动执行");
    }
    public Long runImmediately(TaskRequestParam request, String runType) {
        //初始化链路追踪
        RosefinchTraceUtil.initTraceId();
        // The trace id must be initialised before instanceLog reads it, and the finally clears it
        // even when saving or publishing throws.
        try {
            RosefinchInstanceSaveParamVO instance = instanceLog(request, runType);
            handlerService.publish(instance, request);
            return instance.getId();
        } finally {
            //清理链路追踪
            RosefinchTraceUtil.clearTraceId();
        }
    }

    public boolean stopImmediately(RosefinchInstanceDetailVO instance) {
        try {
            LogUtil.info(instance.getTaskCode(), null, "[ROSEFINCH] 终止任务...", null, null);
            // Stopping goes through the handler with a key derived from the instance id. On false,
            // the status is left as it was and only the end time and remark are written. The
            // remark holds SuccessTag's text for the outcome.
            boolean stopTag = handlerService.stopImmediately(RosefinchUtil.instanceKey(instance.getId()));
            RosefinchInstanceSaveParamVO saveParam = new RosefinchInstanceSaveParamVO();
            saveParam.setId(instance.getId());
            saveParam.setEndTime(LocalDateTime.now());
            if (stopTag) {
                saveParam.setInstanceStatus(InstanceStatus.STOP.getCode());
            }
            saveParam.setRemark("手动终止：" + SuccessTag.fromCode(stopTag));
            instanceService.update(saveParam);
            LogUtil.info(instance.getTaskCode(), null, "[ROSEFINCH] 终止任务：" + SuccessTag.fromCode(stopTag), null, null);
            return stopTag;
        } catch (Exception e) {
            log.error("[ROSEFINCH] 终止任务异常：", e);
            LogUtil.error("[ROSEFINCH] 终止任务异常：", e);
            return false;
        }
    }

    /**
     * Listener failures before and after the task are logged and swallowed, so they do not change
     * the instance's outcome.
     */
    public void execute(RosefinchInstanceSaveParamVO instance, TaskRequestParam request) {
        LogUtil.info(instance.getTaskCode(), null, "[ROSEFINCH] 任务(" + instance.getTaskCode() + ") 开始执行：", null, null);
        try {
            if (rosefinchListener != null) {
                InstanceDTO instanceDTO = InstanceDtoConvert.INSTANCE.saveParamToVO(instance);
                rosefinchListener.start(instanceDTO);
            }
        } catch (Exception e) {
            log.error("[ROSEFINCH] 前置任务执行失败：", e);
        }
        // Holds the exception caught from the task so that whenComplete receives it; it stays null
        // on success.
        Throwable t = null;
        try {
            instance.setInstanceStatus(InstanceStatus.RUNNING.getCode());
            instance.setExecuteTime(LocalDateTime.now());
            // Saved as RUNNING with its execute time before the method is invoked, so the record
            // shows the task in progress.
            instanceService.update(instance);
            // 执行
            run(request);
            instance.setInstanceStatus(InstanceStatus.COMPLETE.getCode());
        } catch (Exception e) {
            t = e;
            // A task exception marks the instance INTERRUPT with a formatted message instead of
            // propagating, so the final update below still runs.
            instance.setInstanceStatus(InstanceStatus.INTERRUPT.getCode());
            // 截取中断原因
            instance.setErrorMessage(ExceptionUtils.formatException(e, 255));
            LogUtil.error(instance.getTaskCode(), null, "[ROSEFINCH] 执行异常：", null, e, null);
        }
        instance.setEndTime(LocalDateTime.now());
        instanceService.update(instance);
        LogUtil.info(instance.getTaskCode(), null, "[ROSEFINCH] 执行结束.", null, null);
        try {
            if (rosefinchListener != null) {
                InstanceDTO instanceDTO = InstanceDtoConvert.INSTANCE.saveParamToVO(instance);
                rosefinchListener.whenComplete(instanceDTO, t);
            }
        } catch (Exception e) {
            LogUtil.error(instance.getTaskCode(), null, "[ROSEFINCH] 后置任务执行异常：", null, e, null);
        }
    }

    /**
     * Looks up the bean by class name. When StrUtil.isNullOrUndefined accepts methodArgs, the
     * no-argument method is called. Otherwise the method taking one String gets the value, e.g.
     * methodArgs "abc" invokes method("abc").
     */
    private void run(TaskRequestParam request) {
        Object bean = SpringUtils.getClassBean(request.getClassName());
        if (StrUtil.isNullOrUndefined(request.getMethodArgs())) {
            Method method = ReflectionUtils.findMethod(bean.getClass(), request.getMethod());
            ReflectionUtils.invokeMethod(method, bean);
        } else {
            Method method = ReflectionUtils.findMethod(bean.getClass(), request.getMethod(), String.class);
            ReflectionUtils.invokeMethod(method, bean, request.getMethodArgs());
        }
    }

    public QueueProxy(final QueueHandlerService handlerService) {
        this.handlerService = handlerService;
    }
}
