/*
 * Tells the custom form module whether startup has finished.
 */
package com.dortera.cbpl.cloudt.formgenerator.service;

import com.elitescloud.boot.SpringContextHolder;
import com.dortera.cbpl.cloudt.tenant.TenantUtil;
import com.dortera.cbpl.formgenerator.spi.FormInitializeSpi;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * 表单自定义初始化服务
 *
 */
@Slf4j
@Service
public class FormInitializeService implements FormInitializeSpi {

    @Override
    public boolean initializeCompleted() {
        // Answers true only when both checks pass; tenant state is not queried until the Spring
        // context holder reports it is initialized.
        return SpringContextHolder.initialized() && TenantUtil.initializeCompleted();
    }
}
