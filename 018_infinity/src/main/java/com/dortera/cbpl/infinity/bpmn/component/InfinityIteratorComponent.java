/*
 * LiteFlow iterator node "__iterator" that turns the previous node's parameter into a list of
 * maps. It stores that list as the context response and returns its iterator, so the loop walks
 * the same list the response holds.
 */
package com.dortera.cbpl.infinity.bpmn.component;

import com.dortera.cbpl.bpmn.domain.context.StandardContext;
import com.dortera.cbpl.tool.core.bean.BeanUtils;
import com.yomahub.liteflow.annotation.LiteflowComponent;
import com.yomahub.liteflow.core.NodeIteratorComponent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

/**
 * 无限节点循环组件-迭代器组件
 *
 */
@Slf4j
@LiteflowComponent("__iterator")
public class InfinityIteratorComponent extends NodeIteratorComponent {

    @Override
    public Iterator<?> processIterator() throws Exception {
        final StandardContext ctx = this.getContextBean(StandardContext.class);
        // The JSON round trip turns beans and nested objects into plain maps, so each loop step
        // receives a Map.
        final List<Map<String, Object>> result = BeanUtils.toMapList(BeanUtils.toJsonStr(ctx.getPrevParam()));
        ctx.setResponse(result);
        return result.iterator();
    }
}
