/*
 * Turns Rosefinch status changes into Redis broadcasts. For supported configs, activation and
 * deactivation each publish a ScheduleMessage with the config id and the caller's tenant code.
 * ScheduleActiveListener and ScheduleInactiveListener receive these messages.
 */
package com.dortera.cbpl.cloudt.scheduling.service;

import cn.hutool.core.collection.ListUtil;

import com.elitescloud.boot.redis.util.RedisUtils;
import com.dortera.cbpl.cloudt.scheduling.constant.ScheduleCloudtConstant;
import com.dortera.cbpl.cloudt.scheduling.domain.ScheduleMessage;
import com.dortera.cbpl.iam.IamUserUtil;
import com.dortera.cbpl.rosefinch.data.vo.resp.RosefinchConfigDetailVO;
import com.dortera.cbpl.rosefinch.spi.RosefinchStatusListener;

import java.util.List;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * <pre>
 *  计划任务状态通知
 * </pre>
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class ScheduleStatusService implements RosefinchStatusListener {

    private final RedisUtils redisUtil;

    @Override
    public boolean supports(RosefinchConfigDetailVO rosefinchCfg) {
        // Only configs tagged ST_BUSINESS or ST_DELETION are handled; for example tag ST_BUSINESS
        // gives true, while a null or any other tag gives false.
        List<String> status = ListUtil.of("ST_BUSINESS", "ST_DELETION");
        return status.contains(rosefinchCfg.getTaskTag());
    }

    @Override
    public void active(RosefinchConfigDetailVO rosefinchCfg) {
        redisUtil.publishMessage(ScheduleCloudtConstant.SCHEDULE_ACTIVE_CHANNEL, of(rosefinchCfg.getId()));
    }

    @Override
    public void inactive(RosefinchConfigDetailVO rosefinchCfg) {
        redisUtil.publishMessage(ScheduleCloudtConstant.SCHEDULE_INACTIVE_CHANNEL, of(rosefinchCfg.getId()));
    }

    /**
     * The message carries only the config id and the tenant; listeners reload the full schedule
     * config themselves.
     */
    private ScheduleMessage of(Long rosefinchId) {
        ScheduleMessage message = new ScheduleMessage();
        message.setRosefinchId(rosefinchId);
        // The tenant comes from the current user's context, so listeners on other nodes can switch
        // to the same tenant before loading the schedule.
        message.setTenantCode(IamUserUtil.currentTenantCode());
        return message;
    }
}
