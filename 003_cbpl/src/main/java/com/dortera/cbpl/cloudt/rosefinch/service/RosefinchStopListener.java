/*
 * Handles manual stop requests for task instances that arrive on a Redis channel. A node acts only
 * if the instance is pending on it. It then switches to the message's tenant and stops the
 * instance through the queue handler. Next it writes the end time, the status and a remark, and
 * logs the result against the instance trace id. Exceptions inside that work are logged and end as
 * false.
 */
package com.dortera.cbpl.cloudt.rosefinch.service;

import com.elitescloud.boot.redis.common.RedisMessageSubscribe;
import com.dortera.cbpl.common.constant.SuccessTag;
import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.dortera.cbpl.rosefinch.client.queue.producer.manager.InstanceManager;
import com.dortera.cbpl.rosefinch.common.constant.InstanceStatus;
import com.dortera.cbpl.rosefinch.data.service.RosefinchInstanceService;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchInstanceDetailVO;
import com.dortera.cbpl.rosefinch.proxy.domain.RosefinchMessage;
import com.dortera.cbpl.rosefinch.queue.QueueHandlerService;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

/**
 * 任务手动终止监听器
 *
 */
@Slf4j
@RequiredArgsConstructor
public class RosefinchStopListener implements RedisMessageSubscribe {

    private final RosefinchInstanceService instanceService;
    private final QueueHandlerService handlerService;

    @Override
    public String[] channel() {
        // Fixed channel name; whoever publishes stop requests must use exactly this string.
        return new String[]{"instance_stop_channel"};
    }

    @Override
    public <T extends Serializable> void onMessage(T payload, String channel) {
        // The cast assumes every payload on this channel is a RosefinchMessage; any other type
        // throws ClassCastException before the pending check.
        RosefinchMessage message = (RosefinchMessage) payload;
        // 非本节点直接丢弃
        if (!InstanceManager.pendingContains(message.getTaskCode(), message.getInstanceId())) {
            log.warn("[ROSEFINCH] Not running on this node: {}，{}", payload, channel);
            return;
        }
        // The tenant code from the message sets the tenant context, so the lookup and the update
        // reach that tenant's data; the boolean the lambda returns goes back to byTenantDirectly.
        TenantSpiUtil.byTenantDirectly(() -> {
            try {
                RosefinchInstanceDetailVO instance = instanceService.rosefinchInstanceById(message.getInstanceId());
                LogUtil.info(message.getTaskCode(), null, "[ROSEFINCH] 手动终止任务...", null, instance.getTraceId());
                boolean flag = handlerService.stopImmediately(instance);
                RosefinchInstanceSaveParamVO saveParam = new RosefinchInstanceSaveParamVO();
                saveParam.setId(message.getInstanceId());
                // The end time is recorded whether or not the stop succeeded.
                saveParam.setEndTime(LocalDateTime.now());
                // The status becomes STOP only when stopImmediately returns true; on false the
                // status is left as it was and only the remark records the failure.
                if (flag) {
                    saveParam.setInstanceStatus(InstanceStatus.STOP.getCode());
                }
                saveParam.setRemark("手动终止：" + SuccessTag.fromCode(flag));
                instanceService.update(saveParam);
                LogUtil.info(message.getTaskCode(), null, "[ROSEFINCH] 手动终止任务：" + SuccessTag.fromCode(flag), null, instance.getTraceId());
                return flag;
            } catch (Exception e) {
                // If an exception is thrown before update runs, nothing is written to the instance
                // record.
                LogUtil.error("[ROSEFINCH] 手动终止任务异常：", e);
                return false;
            }
        }, message.getTenantCode());
    }
}
