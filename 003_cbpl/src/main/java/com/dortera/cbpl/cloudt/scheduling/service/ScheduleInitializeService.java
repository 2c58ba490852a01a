/*
 * Tells the scheduling module whether startup has finished.
 */
package com.dortera.cbpl.cloudt.scheduling.service;

import com.elitescloud.boot.SpringContextHolder;
import com.dortera.cbpl.cloudt.tenant.TenantUtil;
import com.dortera.cbpl.scheduling.spi.ScheduleInitializeSpi;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * 调度计划初始化服务
 *
 */
@Slf4j
@Service
public class ScheduleInitializeService implements ScheduleInitializeSpi {

    @Override
    public boolean initializeCompleted(){
        // Answers true only when both checks pass; tenant state is not queried until the Spring
        // context holder reports it is initialized.
        return SpringContextHolder.initialized() && TenantUtil.initializeCompleted();
    }
}
