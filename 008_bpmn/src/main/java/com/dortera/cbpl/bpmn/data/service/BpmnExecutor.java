/*
 * Registers, removes and runs LiteFlow chains, keyed by task code and version, and wraps each run
 * in a persisted task-instance record. Chains live in LiteFlow's global FlowBus, so register,
 * destroy, containChain and chainAll all share that registry through the key built by
 * BpmnUtil.chainKey. The start overloads funnel into one method. It first saves a running instance
 * through InstanceExecutor, then hands the actual execute2Resp call to InstanceExecutor.record,
 * which sets the final status and fires the completion callbacks.
 */
package com.dortera.cbpl.bpmn.data.service;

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

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 流程执行器
 */
public class BpmnExecutor {

    private static final Logger logger = LoggerFactory.getLogger(BpmnExecutor.class);

    private final FlowExecutor flowExecutor;
    private final InstanceExecutor instanceExecutor;

    /**
     * Optional. It stays null when no such bean exists, and start then uses only the common
     * context classes.
     */
    @Autowired(required = false)
    private BpmnContextSpi bpmnContextSpi;

    /**
     * The enabled switch is checked on every execution rather than at construction, so a disabled
     * setting fails individual runs instead of bean creation.
     */
    private FlowExecutor getInstance() {
        if (!BpmnProperties.BPMN_ENABLED) {
            throw PhoenixException.unexpected("bpmn executor not enabled.");
        }
        return flowExecutor;
    }

    /**
     * 注册流程
     * @param taskCode  任务编号
     * @param version   任务版本
     * @param flowSpEL  流程
     */
    public void register(String taskCode, Integer version,String flowSpEL) {
        // Builds the chain from the EL text under the same key that start and containChain look
        // up.
        LiteFlowChainELBuilder.createChain().setChainId(BpmnUtil.chainKey(taskCode, version)).setEL(flowSpEL).build();
    }

    /**
     * 销毁流程
     * @param taskCode  任务编号
     * @param version   任务版本
     */
    public void destroy(String taskCode, Integer version) {
        // Removes the chain only when it is present, so destroying an unknown task version does
        // nothing.
        if (containChain(taskCode, version)) {
            FlowBus.removeChain(BpmnUtil.chainKey(taskCode, version));
        }
    }

    /**
     * 刷新流程
     * @param taskCode  任务编号
     * @param version   任务版本
     * @param flowSpEL  流程
     */
    public void refresh(String taskCode, Integer version,String flowSpEL) {
        // The old chain is dropped first, so the chain rebuilt under the same key comes only from
        // the new flowSpEL.
        destroy(taskCode, version);
        register(taskCode, version, flowSpEL);
    }

    /**
     * 启动流程
     * @param taskCode  任务编号
     * @param version   任务版本
     */

    public LiteflowResponse start(String taskCode, Integer version) {
        return start(taskCode, version, null);
    }

    /**
     * 启动流程
     * @param taskCode  任务编号
     * @param version   任务版本
     * @param param     流程参数
     */

    public LiteflowResponse start(String taskCode, Integer version, Object param) {
        // The context classes are the common set plus whatever the optional SPI adds. A null or
        // empty extra list leaves the common set unchanged.
        List<Class<?>> context = BpmnConstant.bpmnCommonContext();
        if (ObjectUtil.isNotNull(bpmnContextSpi)) {
            List<Class<?>> extra = bpmnContextSpi.extraContext();
            if (CollUtil.isNotEmpty(extra)) {
                context.addAll(extra);
            }
        }
        return start(taskCode, version, param, context.toArray(new Class[0]));
    }

    /**
     * 启动流程
     * @param taskCode              任务编号
     * @param version               任务版本
     * @param param                 流程参数
     * @param contextBeanClazzArray 指定context
     */

    public LiteflowResponse start(String taskCode, Integer version, Object param, Class<?>... contextBeanClazzArray) {
        // Saves the instance with a manual-run remark before execution. record later replaces that
        // remark with the executed steps when the flow returns normally.
        TaskInstanceSaveParamVO instance = instanceExecutor.instanceLog(taskCode, version, "手动执行");
        // getInstance is called inside the supplier, so the enabled check happens after the
        // instance row exists. An exception from it is caught by record, stored on the instance as
        // INTERRUPT, and the fallback error response is returned.
        return instanceExecutor.record(instance, () -> getInstance().execute2Resp(BpmnUtil.chainKey(taskCode, version), param, contextBeanClazzArray));
    }

    public boolean containChain(String taskCode, Integer version) {
        return FlowBus.containChain(BpmnUtil.chainKey(taskCode, version));
    }

    public Set<String> chainAll() {
        // Returns the keys of every chain in FlowBus, including chains that were not registered
        // through this class.
        Map<String, Chain> chainMap = FlowBus.getChainMap();
        return chainMap.keySet();
    }

    public BpmnExecutor(final FlowExecutor flowExecutor, final InstanceExecutor instanceExecutor) {
        this.flowExecutor = flowExecutor;
        this.instanceExecutor = instanceExecutor;
    }
}
