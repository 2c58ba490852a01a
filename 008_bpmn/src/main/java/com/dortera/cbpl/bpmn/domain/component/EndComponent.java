/*
 * Ends a LiteFlow chain as the node registered under "__end". It asks the shared StandardContext
 * to build its HTTP result and logs that the chain with this id has finished.
 */
package com.dortera.cbpl.bpmn.domain.component;

import com.dortera.cbpl.bpmn.domain.context.StandardContext;
import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 流程结束节点
 */
@LiteflowComponent("__end")
public class EndComponent extends NodeComponent {

    private static final Logger logger = LoggerFactory.getLogger(EndComponent.class);

    @Override
    public void process() throws Exception {
        StandardContext standardContext = getContextBean(StandardContext.class);
        standardContext.setHttpResult();
        LogUtil.info("[BPMN][Main] 任务(" + getChainId() + ") 执行结束.");
    }

    /**
     * afterProcess is overridden with an empty body, so nothing runs after this node's process
     * step.
     */
    @Override
    public void afterProcess() {
    }
}
