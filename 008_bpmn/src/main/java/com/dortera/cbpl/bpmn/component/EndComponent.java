/*
 * Registers a LiteFlow node under the id "__end" whose process and afterProcess hooks are both
 * empty, so running it leaves any flow context unchanged.
 */
package com.dortera.cbpl.bpmn.component;

import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 结束节点
 */
@LiteflowComponent("__end")
public class EndComponent extends NodeComponent {

    private static final Logger logger = LoggerFactory.getLogger(EndComponent.class);

    @Override
    public void process() throws Exception {
    }

    @Override
    public void afterProcess(){
    }


}
