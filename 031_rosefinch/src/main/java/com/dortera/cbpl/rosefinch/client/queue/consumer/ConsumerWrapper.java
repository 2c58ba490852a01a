/*
 * Runs a queued task message on the consumer side. It restores the sender's MDC and tenant,
 * records the instance as pending, and marks the instance running through the RPC service. It then
 * runs the message through the consumer queue inside UnicomClient and writes the final status.
 * InstanceManager's pending and stop lists are shared with the stop path: an instance found in the
 * stop list after execution is not updated again, and only its stop mark is cleared. The optional
 * listener is called before and after execution, and its failures are logged without changing the
 * run's outcome.
 */
package com.dortera.cbpl.rosefinch.client.queue.consumer;

import cn.hutool.core.util.StrUtil;

import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.rosefinch.client.constant.RosefinchType;
import com.dortera.cbpl.rosefinch.client.queue.producer.dto.InstanceDTO;
import com.dortera.cbpl.rosefinch.client.queue.producer.manager.InstanceManager;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.rosefinch.client.rpc.InstanceRpcService;
import com.dortera.cbpl.rosefinch.client.spi.InstanceListener;
import com.dortera.cbpl.rosefinch.client.util.InstanceBotUtil;
import com.dortera.cbpl.rosefinch.common.constant.InstanceStatus;
import com.dortera.cbpl.rosefinch.common.queue.ConsumerQueue;
import com.dortera.cbpl.tool.core.util.StringUtils;
import com.dortera.cbpl.tool.log.MDCUtil;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;
import com.dortera.cbpl.unicom.util.UnicomClient;

import java.time.LocalDateTime;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

import static com.dortera.cbpl.rosefinch.client.constant.ScheduleClientConstant.SCHEDULE_CONSUMER_TAG;

/** 消费方执行
 */
public class ConsumerWrapper {

    private static final Logger logger = LoggerFactory.getLogger(ConsumerWrapper.class);

    /**
     * Optional, so when no listener bean exists this stays null, which is why both hooks check for
     * null first.
     */
    @Autowired(required = false)
    private InstanceListener instanceListener;

    @Resource
    private ConsumerQueue consumerQueue;

    @Resource
    private InstanceRpcService instanceRpcService;


    /**
     * Entry point for each message. A tenant set here is reset in finally so it does not carry
     * over to later work on the same thread, while a blank tenant code leaves the thread's current
     * tenant as it is.
     */
    public void consumer(TaskMessage payload) {
        // Copies the producer's MDC from the message header into this thread so log lines carry
        // the caller's context.
        MDCUtil.setContextMap(payload.getParentMdc());
        String tenantCode = payload.getTenantCode();
        if (StrUtil.isBlank(tenantCode)) {
            executor(payload);
        } else {
            TenantSpiUtil.setCurrentTenant(tenantCode);
            try {
                executor(payload);
            } finally {
                TenantSpiUtil.resetCurrentTenant();
            }
        }
    }

    /**
     * 执行方法
     *
     * @param payload task message
     */
    private void executor(TaskMessage payload) {
        InstanceDTO instance = payload.getInstanceDTO();
        // Marks the instance as running on this node, so that a stop request for it is handled here.
        InstanceManager.putPendingInstanceId(payload.getTaskCode(), payload.getInstanceId());

        LogUtil.info(payload.getTaskCode(), null, "[ROSEFINCH] 任务("
                + payload.getTaskCode() + ") 开始执行：", null, null);

        //任务执行前方法
        try {
            if(this.instanceListener != null){
                this.instanceListener.start(instance);
            }
        } catch (Exception e) {
            logger.error("[ROSEFINCH] 前置任务执行失败：", e);
        }

        // Keeps the exception from execution so whenComplete can see why the run failed, and stays
        // null when the run succeeds.
        Throwable throwable = null;

        //将执行状态更新为执行中
        try {
            // The RUNNING status and execute time are sent before the task starts, so the instance
            // shows as running for as long as the task runs.
            instance.setInstanceStatus(InstanceStatus.RUNNING.getCode());
            instance.setExecuteTime(LocalDateTime.now());
            this.instanceRpcService.update(instance);

            // 执行
            if (RosefinchType.REFLECT.getCode().compareTo(payload.getTaskType()) == 0) {
                // Every REFLECT task runs under the one shared schedule tag, while other types run
                // under their own task code.
                UnicomClient.run(() -> this.consumerQueue.run(payload), SCHEDULE_CONSUMER_TAG);
            } else {
                UnicomClient.run(() -> this.consumerQueue.run(payload), payload.getTaskCode());
            }
            // Reached only when run returns without throwing.
            instance.setInstanceStatus(InstanceStatus.COMPLETE.getCode());
        } catch (Exception e) {
            throwable = e;
            //机器人告警
            InstanceBotUtil.push(payload, e);
            // For a stopped instance the exception is taken as the effect of the stop, so no
            // INTERRUPT status, error message or error log is written, though the bot alert above
            // is still sent.
            if (!InstanceManager.stopContains(payload.getTaskCode(), payload.getInstanceId())) {
                instance.setInstanceStatus(InstanceStatus.INTERRUPT.getCode());
                instance.setErrorMessage(StringUtils.exceed(e.getMessage(), 255));
                LogUtil.error(payload.getTaskCode(), null,
                        "[ROSEFINCH] 执行异常：", null, e, null);
            }
        }

        // Removed before the stop check so this node stops listing the instance as running,
        // whether the run succeeded, failed or was stopped.
        InstanceManager.removePendingInstanceId(payload.getTaskCode(), payload.getInstanceId());

        //已被停止的实例只移除停止标记，不更新实例
        if (InstanceManager.stopContains(payload.getTaskCode(), payload.getInstanceId())) {
            InstanceManager.removeStopInstanceId(payload.getTaskCode(), payload.getInstanceId());
        } else {
            // The end time and the final status (COMPLETE or INTERRUPT) go out together in this
            // second update.
            instance.setEndTime(LocalDateTime.now());
            this.instanceRpcService.update(instance);
        }
        LogUtil.info(
                        payload.getTaskCode(), null, "[ROSEFINCH] 执行结束.", null, null);

        //执行后逻辑单独catch
        try {
            if (this.instanceListener != null) {
                // Receives the same instance object carrying its final status, with throwable null
                // on success.
                this.instanceListener.whenComplete(instance, throwable);
            }
        } catch (Exception e) {
            LogUtil.error(
                    payload.getTaskCode(), null, "[ROSEFINCH] 后置任务执行异常：", null, e, null);
        }
    }

}
