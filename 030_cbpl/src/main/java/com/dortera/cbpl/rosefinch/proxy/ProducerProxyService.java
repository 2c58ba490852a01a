/*
 * Records each task run before queuing it and broadcasts stop requests. send opens a trace id,
 * saves a READY instance record through instanceLog, attaches the saved record to the message,
 * publishes it and returns the new instance id. The trace id is cleared in a finally block even
 * when saving or publishing throws. stop publishes the task code, instance id and current tenant
 * code on a Redis channel and returns true once that call returns, without waiting for any reply.
 */
package com.dortera.cbpl.rosefinch.proxy;

import cn.hutool.core.net.NetUtil;

import com.dortera.cbpl.rosefinch.client.constant.RosefinchType;
import com.dortera.cbpl.rosefinch.client.queue.producer.ProducerProxy;
import com.dortera.cbpl.rosefinch.client.queue.producer.message.TaskMessage;
import com.dortera.cbpl.rosefinch.common.constant.InstanceStatus;
import com.dortera.cbpl.rosefinch.data.convert.RosefinchConfigConvert;
import com.dortera.cbpl.rosefinch.data.service.RosefinchInstanceService;
import com.dortera.cbpl.rosefinch.data.vo.param.RosefinchInstanceSaveParamVO;
import com.dortera.cbpl.rosefinch.proxy.domain.RosefinchMessage;
import com.dortera.cbpl.rosefinch.queue.QueueHandlerService;
import com.dortera.cbpl.rosefinch.util.RosefinchTraceUtil;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.dortera.cbpl.tool.redis.util.RedisUtil;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;
import com.dortera.cbpl.unicom.annotation.UnicomTag;
import com.lzhpo.tracer.util.TracerUtils;

import java.time.LocalDateTime;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@RequiredArgsConstructor
@Service
@UnicomTag("GENERAL")
public class ProducerProxyService implements ProducerProxy {

    private final RosefinchInstanceService instanceService;
    private final QueueHandlerService handlerService;
    private final RedisUtil redisUtil;

    @Override
    public Long send(TaskMessage payload, String runType) {
        // This must run before instanceLog, which copies RosefinchTraceUtil.getTraceId() into the
        // saved record.
        RosefinchTraceUtil.initTraceId();
        try {
            RosefinchInstanceSaveParamVO instance = instanceLog(payload, runType);
            // The conversion happens after saving, so the DTO handed to consumers already carries
            // the generated instance id.
            payload.setInstanceDTO(RosefinchConfigConvert.INSTANCE.saveParamToDTO(instance));
            handlerService.publish(payload);
            return instance.getId();
        } finally {
            RosefinchTraceUtil.clearTraceId();
        }
    }

    @Override
    public boolean stop(String taskCode, long instanceId) {
        // broadcast the stop request so the node running the instance can pick it up
        redisUtil.publishMessage("instance_stop_channel", of(taskCode, instanceId));
        return true;
    }

    private RosefinchInstanceSaveParamVO instanceLog(TaskMessage payload, String runType) {
        RosefinchInstanceSaveParamVO saveParam = new RosefinchInstanceSaveParamVO();
        saveParam.setMasId(payload.getTaskId());
        saveParam.setTaskName(payload.getTaskName());
        saveParam.setTaskCode(payload.getTaskCode());
        saveParam.setRunType(runType);
        saveParam.setInstanceStatus(InstanceStatus.READY.getCode());
        saveParam.setStartTime(LocalDateTime.now());
        saveParam.setGlobalTraceId(TracerUtils.getTraceId());
        saveParam.setTraceId(RosefinchTraceUtil.getTraceId());
        saveParam.setServerIp(NetUtil.getLocalhostStr());
        // A batch task is counted by item: for example, a payload of size 5 starts with total 5,
        // success 0 and fail 0. Any other task type stores its payload as JSON method arguments
        // and has no counters.
        if (RosefinchType.BATCH.getCode().compareTo(payload.getTaskType()) == 0) {
            saveParam.setTotalCount(payload.size());
            saveParam.setSuccessCount(0);
            saveParam.setFailCount(0);
        } else {
            saveParam.setMethodArgs(BeanUtils.toJsonOrEmpty(payload.getPayload()));
        }
        // The id from save is copied back so that send can return it and the converted DTO holds
        // it.
        Long instanceId = instanceService.save(saveParam);
        saveParam.setId(instanceId);
        return saveParam;
    }

    private RosefinchMessage of(String taskCode, long instanceId) {
        RosefinchMessage message = new RosefinchMessage();
        message.setTaskCode(taskCode);
        message.setInstanceId(instanceId);
        // The tenant is taken from the calling thread, because the node that receives the
        // broadcast has no other way to know it.
        message.setTenantCode(TenantSpiUtil.currentTenantCode());
        return message;
    }

}
