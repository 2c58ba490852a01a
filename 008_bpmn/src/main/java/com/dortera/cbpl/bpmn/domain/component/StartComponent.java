/*
 * Opens a LiteFlow chain as the node registered under "__start". Before its process step it copies
 * the chain's request data into the StandardContext response, and the process step itself only
 * logs that the chain with this id has started.
 */
package com.dortera.cbpl.bpmn.domain.component;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.bpmn.domain.context.StandardContext;
import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 流程开始节点
 */
@LiteflowComponent("__start")
public class StartComponent extends NodeComponent {

    private static final Logger logger = LoggerFactory.getLogger(StartComponent.class);

    @Override
    public void beforeProcess() {
        Object nodeParam = this.getRequestData();
        // A null request, such as the one a start call without a param passes to execute2Resp,
        // leaves the context's response untouched.
        if (ObjectUtil.isNotNull(nodeParam)) {
            StandardContext standardContext = this.getContextBean(StandardContext.class);
            standardContext.setResponse(nodeParam);
        }
    }

    @Override
    public void process() throws Exception {
        LogUtil.info("[BPMN][Main] 任务(" + getChainId() + ") 开始执行：");
    }
}
