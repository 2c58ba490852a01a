/*
 * Spring configuration that binds BpmnProperties and builds the flow engine's beans, but only when
 * cbpl.bpmn.enabled is true. LiteFlow's FlowExecutor and the InstanceExecutor feed the
 * BpmnExecutor, which BpmnInitialize then uses together with TaskDefineService. The deletion task
 * is wired from the define and instance services plus the logging pipeline service. With the
 * property off, none of these beans exist. TaskClientServiceImpl therefore injects BpmnExecutor as
 * optional and throws when asked to execute.
 */
package com.dortera.cbpl.bpmn.config;

import com.dortera.cbpl.bpmn.aspect.GlobalDefaultAspect;
import com.dortera.cbpl.bpmn.data.service.TaskDefineService;
import com.dortera.cbpl.bpmn.data.service.TaskInstanceService;
import com.dortera.cbpl.bpmn.registrar.BpmnInitialize;
import com.dortera.cbpl.bpmn.registrar.execute.BpmnExecutor;
import com.dortera.cbpl.bpmn.registrar.execute.InstanceExecutor;
import com.dortera.cbpl.bpmn.registrar.task.BpmnInstanceDeletionTask;
import com.dortera.cbpl.logging.common.pipeline.PipelineService;
import com.yomahub.liteflow.core.FlowExecutor;

import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 流程编排配置（cbpl.bpmn.enabled=true）：LiteFlow 流程执行器、实例记录器、启动时的流程链注册、实例定时删除任务和节点的全局切面。
 */
@Configuration
@EnableConfigurationProperties(BpmnProperties.class)
@ConditionalOnProperty(prefix = BpmnProperties.BPMN_CONFIG_PREFIX, name = "enabled", havingValue = "true")
public class BpmnAutoConfiguration {

    /**
     * A single instance, which Spring hands to bpmnExecutor as its parameter instead of building a
     * second one.
     */
    @Bean
    public InstanceExecutor instanceExecutor() {
        return new InstanceExecutor();
    }

    /**
     * FlowExecutor comes from LiteFlow's own beans. If none is registered, the context fails to
     * start because this parameter is required.
     */
    @Bean
    public BpmnExecutor bpmnExecutor(FlowExecutor flowExecutor, InstanceExecutor instanceExecutor) {
        return new BpmnExecutor(flowExecutor, instanceExecutor);
    }

    /**
     * Registers the chains of the enabled definitions once the application is ready.
     */
    @Bean
    public BpmnInitialize bpmnInitialize(TaskDefineService taskDefineService, BpmnExecutor bpmnExecutor) {
        return new BpmnInitialize(taskDefineService, bpmnExecutor);
    }

    /**
     * Needs the logging PipelineService bean as well, so enabling the module without the logging
     * pipeline stops startup.
     */
    @Bean
    public BpmnInstanceDeletionTask bpmnInstanceDeletionTask(TaskDefineService taskDefineService,
                                                             TaskInstanceService taskInstanceService,
                                                             PipelineService pipelineService) {
        return new BpmnInstanceDeletionTask(taskDefineService, taskInstanceService, pipelineService);
    }

    /**
     * LiteFlow takes the around-aspect of every node from the bean implementing ICmpAroundAspect.
     */
    @Bean
    public GlobalDefaultAspect globalDefaultAspect() {
        return new GlobalDefaultAspect();
    }
}
