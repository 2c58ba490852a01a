/*
 * Tells the workflow module whether startup has finished.
 */
package com.dortera.cbpl.cloudt.bpmn.service;

import com.elitescloud.boot.SpringContextHolder;
import com.dortera.cbpl.bpmn.spi.BpmnInitializeSpi;
import com.dortera.cbpl.cloudt.tenant.TenantUtil;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * 工作流初始化监听器服务
 *
 */
@Slf4j
@Service
public class BpmnInitializeService implements BpmnInitializeSpi {

    @Override
    public boolean initializeCompleted(){
        // Answers true only when both checks pass; tenant state is not queried until the Spring
        // context holder reports it is initialized.
        return SpringContextHolder.initialized() && TenantUtil.initializeCompleted();
    }
}
