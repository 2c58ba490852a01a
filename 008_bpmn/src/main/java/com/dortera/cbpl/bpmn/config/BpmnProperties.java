package com.dortera.cbpl.bpmn.config;

import lombok.Data;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 流程编排配置属性
 */
@Data
@ConfigurationProperties(prefix = BpmnProperties.BPMN_CONFIG_PREFIX)
public class BpmnProperties implements InitializingBean {

    public static final String BPMN_CONFIG_PREFIX = "cbpl.bpmn";
    /**
     * 是否开启流程编排模块
     */
    private boolean enabled;
    /**
     * 实例删除定时任务
     */
    private String deletionCron = "0 0 2 * * ?";

    public static boolean BPMN_ENABLED;
    public static String BPMN_DELETION_CRON;

    /**
     * Copies the bound values into the static fields, for the code that reads them without this
     * bean.
     */
    @Override
    public void afterPropertiesSet() {
        BPMN_ENABLED = enabled;
        BPMN_DELETION_CRON = deletionCron;
    }
}
