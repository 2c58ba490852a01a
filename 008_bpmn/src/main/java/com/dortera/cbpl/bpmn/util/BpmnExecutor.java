/*
 * Wraps LiteFlow chain registration, lookup, removal and execution in static methods; each passes
 * the caller's key through BpmnUtil.chainKey before it reaches LiteFlow. Chains are built from an
 * EL string into FlowBus's global registry, and refresh replaces one by removing it and then
 * rebuilding it. Only execution goes through FlowExecutor, which is fetched lazily from Spring and
 * fails when BpmnProperties.BPMN_ENABLED is false. By default, execution attaches the common
 * context classes plus any extras from a BpmnContextSpi bean.
 */
package com.dortera.cbpl.bpmn.util;

import cn.hutool.core.collection.CollUtil;

import com.dortera.cbpl.bpmn.config.BpmnProperties;
import com.dortera.cbpl.bpmn.constant.BpmnConstant;
import com.dortera.cbpl.bpmn.spi.BpmnContextSpi;
import com.dortera.cbpl.tool.core.exceptions.PhoenixException;
import com.dortera.cbpl.tool.extra.spring.SpringUtils;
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

/**
 * @description liteflow 执行器
 */
public class BpmnExecutor {

    private final static Logger logger = LoggerFactory.getLogger(BpmnExecutor.class);
    /**
     * Cached after the first successful Spring lookup, so later calls skip the bean search.
     */
    private static FlowExecutor flowExecutor;

    /**
     * flowExecutor实例
     */
    private static FlowExecutor getInstance() {
        // The enabled flag is checked on every call, even after the executor has been cached.
        if (!BpmnProperties.BPMN_ENABLED) {
            throw PhoenixException.unexpected("liteflow not enabled.");
        }
        if (flowExecutor == null) {
            flowExecutor = SpringUtils.getBean(FlowExecutor.class);
        }
        return flowExecutor;
    }

    /**
     * 注册chain
     *
     * @param chainKey chainKey
     * @param flowSpEL flowSpEL
     */
    public static void register(String chainKey, String flowSpEL) {
        // Builds the chain straight into FlowBus; it does not check BPMN_ENABLED or go through
        // FlowExecutor.
        LiteFlowChainELBuilder.createChain().setChainId(BpmnUtil.chainKey(chainKey)).setEL(flowSpEL).build();
    }

    /**
     * 刷新chain
     *
     * @param chainKey chainKey
     * @param flowSpEL flowSpEL
     */
    public static void refresh(String chainKey, String flowSpEL) {
        // Removing first means the rebuilt chain replaces any existing one under the same key.
        destroy(chainKey);
        register(chainKey, flowSpEL);
    }

    /**
     * 启动chain
     *
     * @param chainKey chainKey
     * @return LiteflowResponse
     */
    public static LiteflowResponse start(String chainKey) {
        return start(chainKey, null);
    }

    /**
     * 启动chain
     *
     * @param chainKey chainKey
     * @param param    param
     * @return LiteflowResponse
     */
    public static LiteflowResponse start(String chainKey, Object param) {
        // Starts from the common context classes and appends any SPI extras; null or empty extras
        // add nothing.
        List<Class<?>> context = BpmnConstant.bpmnCommonContext();
        // The SPI is optional: without that bean, only the common classes are used.
        if (SpringUtils.isPresent(BpmnContextSpi.class)) {
            BpmnContextSpi bpmnContextSpi = SpringUtils.getBean(BpmnContextSpi.class);
            List<Class<?>> extra = bpmnContextSpi.extraContext();
            if (CollUtil.isNotEmpty(extra)) {
                context.addAll(extra);
            }
        }
        return start(BpmnUtil.chainKey(chainKey), param, context.toArray(new Class[0]));
    }

    /**
     * 启动chain
     *
     * @param chainKey              chainKey
     * @param param                 param
     * @param contextBeanClazzArray contextBeanClazzArray
     * @return LiteflowResponse
     */
    public static LiteflowResponse start(String chainKey, Object param, Class<?>... contextBeanClazzArray) {
        // The result is returned as a LiteflowResponse from execute2Resp.
        return getInstance().execute2Resp(BpmnUtil.chainKey(chainKey), param, contextBeanClazzArray);
    }

    /**
     * 是否存在chainKey
     *
     * @param chainKey chainKey
     * @return boolean
     */
    public static boolean containChain(String chainKey) {
        return FlowBus.containChain(BpmnUtil.chainKey(chainKey));
    }

    /**
     * 销毁chain
     *
     * @param chainKey chainKey
     */
    public static void destroy(String chainKey) {
        // Removal happens only when the key is present, so unknown keys are ignored.
        if (containChain(chainKey)) {
            FlowBus.removeChain(BpmnUtil.chainKey(chainKey));
        }
    }

    /**
     * 获取所有chain
     *
     * @return Set<String>
     */
    public static Set<String> chainAll() {
        // Returns the key set of the map that FlowBus hands back, so it covers every registered
        // chain.
        final Map<String, Chain> chainMap = FlowBus.getChainMap();
        return chainMap.keySet();
    }


}
