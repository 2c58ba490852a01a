/*
 * LiteFlow node registered as "__curr_loop" that puts the current loop item into the shared
 * StandardContext response. If there is no loop item it uses the previous node's parameter
 * instead. If neither exists it only logs.
 */
package com.dortera.cbpl.infinity.bpmn.component;

import cn.hutool.core.util.ObjectUtil;

import com.dortera.cbpl.bpmn.domain.context.StandardContext;
import com.dortera.cbpl.logging.syslog.util.LogUtil;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeComponent;

import lombok.extern.slf4j.Slf4j;

/**
 * 无限节点循环节点组件
 *
 */
@Slf4j
@LiteflowComponent("__curr_loop")
public class InfinityCurrLoopComponent extends NodeComponent {

    @Override
    public void process() throws Exception {
        final StandardContext ctx = this.getContextBean(StandardContext.class);
        final Object currLoopObj = getCurrLoopObj();
        // A null loop object skips to the previous parameter. When both are null the response
        // keeps whatever an earlier node set.
        if (ObjectUtil.isNotNull(currLoopObj)) {
            ctx.setResponse(currLoopObj);
        } else if (ObjectUtil.isNotNull(ctx.getPrevParam())) {
            ctx.setResponse(ctx.getPrevParam());
        } else {
            LogUtil.info(null, "[BPMN][ITERATOR] 无任何入参.");
        }
    }
}
