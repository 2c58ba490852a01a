/*
 * Registers a LiteFlow node under the id "__start" whose beforeProcess and process hooks are both
 * empty, so running it changes no flow context state.
 */
package com.dortera.cbpl.bpmn.component;

import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 启动节点
 */

@LiteflowComponent("__start")
public class StartComponent extends NodeComponent {
    private static final Logger logger = LoggerFactory.getLogger(StartComponent.class);

    @Override
    public void beforeProcess() {
    }

    @Override
    public void process() throws Exception {
    }
}
