/*
 * Logs a start line before and an end line after each LiteFlow component runs, but only for nodes
 * that BpmnNodeUtil.bizComponent accepts. The success and error hooks do nothing. Because
 * beforeProcess and afterProcess apply the same check, each node gets both log lines or neither,
 * keyed by its node id.
 */
package com.dortera.cbpl.bpmn.aspect;

import com.dortera.cbpl.bpmn.util.BpmnNodeUtil;
import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.yomahub.liteflow.aop.ICmpAroundAspect;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlobalDefaultAspect implements ICmpAroundAspect {
    private final static Logger logger = LoggerFactory.getLogger(GlobalDefaultAspect.class);

    /**
     * 这里是组件执行前执行的方法
     */
    @Override
    public void beforeProcess(NodeComponent cmp) {
        if (BpmnNodeUtil.bizComponent(cmp)) {
            LogUtil.info("[BPMN][Node] 节点(" + cmp.getNodeId() + ") 开始执行:");
        }
    }

    /**
     * 这里是组件执行成功后的方法
     */
    @Override
    public void onSuccess(NodeComponent cmp) {
    }

    /**
     * 这里是组件执行失败后的方法
     */
    @Override
    public void onError(NodeComponent cmp, Exception e) {
    }

    /**
     * 这里是组件执行后的方法
     */
    @Override
    public void afterProcess(NodeComponent cmp) {
        // Uses the same filter as beforeProcess, so the end line always pairs with a start line
        // for the same node id.
        if (BpmnNodeUtil.bizComponent(cmp)) {
            LogUtil.info("[BPMN][Node] 节点(" + cmp.getNodeId() + ") 执行结束.");
        }
    }
}
