/*
 * Manages LiteFlow chains keyed by BpmnUtil.chainKey(taskCode, version). register builds a chain
 * from an EL expression into LiteFlow's FlowBus, destroy removes it, and refresh does both in
 * turn. Every start overload leads to the last one. That overload first saves a RUNNING task
 * instance through InstanceExecutor and then runs the chain inside InstanceExecutor.record, which
 * handles status and callbacks around the execution. Context bean classes come from
 * BpmnConstant.bpmnCommonContext, plus any that an optional BpmnContextSpi bean adds.
 */
package com.dortera.cbpl.bpmn.registrar.execute;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.bpmn.config.BpmnProperties;
import com.dortera.cbpl.bpmn.data.vo.param.TaskInstanceSaveParamVO;
import com.dortera.cbpl.bpmn.domain.constant.BpmnConstant;
import com.dortera.cbpl.bpmn.spi.BpmnContextSpi;
import com.dortera.cbpl.bpmn.util.BpmnUtil;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.yomahub.liteflow.builder.el.LiteFlowChainELBuilder;
import com.yomahub.liteflow.core.FlowExecutor;
import com.yomahub.liteflow.flow.FlowBus;
import com.yomahub.liteflow.flow.LiteflowResponse;
import com.yomahub.liteflow.flow.element.Chain;
import lombok.RequiredArgsConstructor;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@RequiredArgsConstructor
public class BpmnExecutor {

    private static final Logger logger = LoggerFactory.getLogger(BpmnExecutor.class);

    private final FlowExecutor flowExecutor;
    private final InstanceExecutor instanceExecutor;

    @Autowired(required = false)
    private BpmnContextSpi bpmnContextSpi;

    private FlowExecutor getInstance() {
        // Only execution goes through this check; register, destroy and the lookups work even
        // while BPMN_ENABLED is false. The exception is raised inside record's supplier, after the
        // instance row has already been saved.
        if (!BpmnProperties.BPMN_ENABLED) {
            throw PhoenixException.unexpected("bpmn executor not enabled.");
        }
        return flowExecutor;
    }

    public void register(String taskCode, Integer version, String flowSpEL) {
        LiteFlowChainELBuilder.createChain().setChainId(BpmnUtil.chainKey(taskCode, version)).setEL(flowSpEL).build();
    }

    public void destroy(String taskCode, Integer version) {
        if (containChain(taskCode, version)) {
            FlowBus.removeChain(BpmnUtil.chainKey(taskCode, version));
        }
    }

    /**
     * Because destroy skips removal when no chain exists, refresh also works as a first
     * registration.
     */
    public void refresh(String taskCode, Integer version, String flowSpEL) {
        destroy(taskCode, version);
        register(taskCode, version, flowSpEL);
    }

    public LiteflowResponse start(String taskCode, Integer version) {
        return start(taskCode, version, null);
    }

    public LiteflowResponse start(String taskCode, Integer version, Object param) {
        // Extra classes are appended to the list bpmnCommonContext returns, so that list has to
        // accept addAll. A null or empty extra list is skipped.
        List<Class<?>> context = BpmnConstant.bpmnCommonContext();
        if (ObjectUtil.isNotNull(bpmnContextSpi)) {
            List<Class<?>> extra = bpmnContextSpi.extraContext();
            if (CollUtil.isNotEmpty(extra)) {
                context.addAll(extra);
            }
        }
        return start(taskCode, version, param, context.toArray(new Class[0]));
    }

    public LiteflowResponse start(String taskCode, Integer version, Object param, Class<?>... contextBeanClazzArray) {
        // The instance is written before the chain runs and is handed to record, which sets its
        // final status and end time. The remark marks this as a manual run.
        TaskInstanceSaveParamVO instance = instanceExecutor.instanceLog(taskCode, version, "手动执行");
        return instanceExecutor.record(instance, () -> (getInstance()).execute2Resp(BpmnUtil.chainKey(taskCode, version), param, contextBeanClazzArray));
    }

    public boolean containChain(String taskCode, Integer version) {
        return FlowBus.containChain(BpmnUtil.chainKey(taskCode, version));
    }

    public Set<String> chainAll() {
        // Returns the chain map's key set, so the caller gets chain ids as stored in FlowBus
        // rather than task codes and versions.
        Map<String, Chain> chainMap = FlowBus.getChainMap();
        return chainMap.keySet();
    }
}
