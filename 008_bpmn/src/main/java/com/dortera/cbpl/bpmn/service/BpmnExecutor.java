/*
 * Manages LiteFlow chains keyed by a task code and version, and runs them with an instance record
 * around each run. register, destroy and refresh change the FlowBus registry under the id built by
 * BpmnUtil.chainKey, and containChain and chainAll read it. The start overloads all reach the
 * varargs one. It first writes a RUNNING instance through InstanceExecutor, then hands the
 * execution to it as a supplier, so the record is updated with the outcome. The enabled flag is
 * checked only inside that supplier.
 */
package com.dortera.cbpl.bpmn.service;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.bpmn.config.BpmnProperties;
import com.dortera.cbpl.bpmn.constant.BpmnConstant;
import com.dortera.cbpl.bpmn.spi.BpmnContextSpi;
import com.dortera.cbpl.bpmn.util.BpmnUtil;
import com.dortera.cbpl.bpmn.vo.param.TaskInstanceSaveParamVO;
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
 * <p>
 * 执行器
 * </p>
 *
 */
public class BpmnExecutor {

    private static final Logger logger = LoggerFactory.getLogger(BpmnExecutor.class);

    private final FlowExecutor flowExecutor;
    private final InstanceExecutor instanceExecutor;
    /**
     * Optional; when no bean is present, runs use only the common context classes.
     */
    @Autowired(required = false)
    private BpmnContextSpi bpmnContextSpi;

    /**
     * Runs reach the flow executor only through here, inside the supplier given to record. With
     * BPMN disabled, the instance row is still created first. The exception thrown here is then
     * caught by record, which marks the instance INTERRUPT and returns its preset error response.
     */
    private FlowExecutor getInstance() {
        if (!BpmnProperties.BPMN_ENABLED) {
            throw PhoenixException.unexpected("bpmn executor not enabled.");
        }
        return flowExecutor;
    }

    /**
     * 注册动态链
     *
     * @param taskCode 任务定义编码
     * @param version 任务版本号
     * @param flowSpEL 流程表达式
     */
    public void register(String taskCode, Integer version, String flowSpEL) {
        // Builds and registers the chain under the key made from task code and version, passing
        // the EL string on as given.
        LiteFlowChainELBuilder.createChain().setChainId(BpmnUtil.chainKey(taskCode, version)).setEL(flowSpEL).build();
    }

    /**
     * 移除动态链
     *
     * @param taskCode 任务定义编码
     * @param version 任务版本号
     */
    public void destroy(String taskCode, Integer version) {
        if (containChain(taskCode, version)) {
            FlowBus.removeChain(BpmnUtil.chainKey(taskCode, version));
        }
    }

    /**
     * 刷新动态链
     *
     * @param taskCode 任务定义编码
     * @param version 任务版本号
     * @param flowSpEL 流程表达式
     */
    public void refresh(String taskCode, Integer version, String flowSpEL) {
        // Destroying first removes any chain already registered under the same key before the new
        // expression is built.
        destroy(taskCode, version);
        register(taskCode, version, flowSpEL);
    }

    /**
     * 运行动态链
     *
     * @param taskCode 任务定义编码
     * @param version 任务版本号
     * @return 响应结果 {@link LiteflowResponse}
     */
    public LiteflowResponse start(String taskCode, Integer version) {
        return start(taskCode, version, null);
    }

    public LiteflowResponse start(String taskCode, Integer version, Object param) {
        // Context classes are the common set followed by any extra classes the SPI supplies; a
        // null or empty extra list adds nothing.
        List<Class<?>> context = BpmnConstant.bpmnCommonContext();
        if (ObjectUtil.isNotNull(bpmnContextSpi)) {
            List<Class<?>> extra = bpmnContextSpi.extraContext();
            if (CollUtil.isNotEmpty(extra)) {
                context.addAll(extra);
            }
        }
        return start(taskCode, version, param, context.toArray(new Class<?>[]{}));
    }

    /**
     * 运行动态链
     *
     * @param taskCode              任务定义编码
     * @param version               任务版本号
     * @param param                 参数
     * @param contextBeanClazzArray 上下文
     * @return 响应结果 {@link LiteflowResponse}
     */
    public LiteflowResponse start(String taskCode, Integer version, Object param, Class<?>... contextBeanClazzArray) {
        // The instance row is saved before execution with a fixed manual-run remark, which record
        // later overwrites with the executed steps.
        TaskInstanceSaveParamVO instance = instanceExecutor.instanceLog(taskCode, version, "手动执行");
        return instanceExecutor.record(instance,
            () -> getInstance().execute2Resp(BpmnUtil.chainKey(taskCode, version), param, contextBeanClazzArray));
    }

    /**
     * 判断是否存在动态链
     *
     * @param taskCode 任务定义编码
     * @param version 任务版本号
     * @return true-存在动态链，false-不存在动态链
     */
    public boolean containChain(String taskCode, Integer version) {
        return FlowBus.containChain(BpmnUtil.chainKey(taskCode, version));
    }

    /**
     * 查看全部动态链
     *
     * @return chainId 集合
     */
    public Set<String> chainAll() {
        Map<String, Chain> chainMap = FlowBus.getChainMap();
        return chainMap.keySet();
    }

    public BpmnExecutor(final FlowExecutor flowExecutor, final InstanceExecutor instanceExecutor) {
        this.flowExecutor = flowExecutor;
        this.instanceExecutor = instanceExecutor;
    }
}
