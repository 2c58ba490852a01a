/*
 * Listens on the schedule activation channel. For each message it switches to the message's tenant
 * and loads the schedule config tied to the Rosefinch id. It builds a ScheduledTask from that
 * config and asks the scheduling registrar to reset the task's trigger. If no config matches or no
 * registrar bean exists, the message is only logged.
 */
package com.dortera.cbpl.cloudt.scheduling.service;

import cn.hutool.core.util.ObjectUtil;

import com.elitescloud.boot.redis.common.RedisMessageSubscribe;
import com.dortera.cbpl.cloudt.scheduling.domain.ScheduleMessage;
import com.dortera.cbpl.scheduling.data.repo.ScheduleConfigRepoProc;
import com.dortera.cbpl.scheduling.data.vo.resp.ScheduleConfigDetailVO;
import com.dortera.cbpl.scheduling.registrar.DefaultSchedulingRegistrar;
import com.dortera.cbpl.scheduling.registrar.domain.ScheduledTask;
import com.dortera.cbpl.scheduling.util.SchedulingUtil;
import com.dortera.cbpl.tool.tenant.TenantSpiUtil;

import java.io.Serializable;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.dortera.cbpl.cloudt.scheduling.constant.ScheduleCloudtConstant.SCHEDULE_ACTIVE_CHANNEL;

/**
 * <pre>
 *  计划任务激活监听
 * </pre>
 */
@Slf4j
@Component
@RequiredArgsConstructor
public class ScheduleActiveListener implements RedisMessageSubscribe {

    @Override
    public String[] channel() {
        return new String[]{SCHEDULE_ACTIVE_CHANNEL};
    }

    /**
     * Optional: with no DefaultSchedulingRegistrar bean this stays null and resetTriggerTask does
     * nothing.
     */
    @Autowired(required = false)
    private DefaultSchedulingRegistrar schedulingRegistrar;
    /**
     * Final, so Lombok's constructor sets it, while the registrar above is injected into the
     * field.
     */
    private final ScheduleConfigRepoProc scheduleConfigRepoProc;

    @Override
    public <T extends Serializable> void onMessage(T payload, String channel) {
        log.info("receive schedule active message: {}，{}", payload, channel);
        // The cast assumes publishers send ScheduleMessage, as ScheduleStatusService does.
        ScheduleMessage message = (ScheduleMessage) payload;
        // The lookup must run under the tenant that published the message, so the tenant code
        // carried in the message is applied first.
        TenantSpiUtil.byTenantDirectly(() -> {
            ScheduleConfigDetailVO schedule = scheduleConfigRepoProc.findByRosefinchId(message.getRosefinchId());
            // A Rosefinch id with no schedule config is skipped without further logging.
            if (ObjectUtil.isNotNull(schedule)) {
                resetTriggerTask(SchedulingUtil.builder(schedule));
            }
        }, message.getTenantCode());
    }

    private void resetTriggerTask(ScheduledTask task) {
        if (ObjectUtil.isNotNull(schedulingRegistrar)) {
            schedulingRegistrar.resetTriggerTask(task);
        }
    }
}
