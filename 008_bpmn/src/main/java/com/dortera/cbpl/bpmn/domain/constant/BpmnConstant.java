/*
 * Holds the context classes that every flow execution gets. There are no instances of it.
 */
package com.dortera.cbpl.bpmn.domain.constant;

import com.dortera.cbpl.bpmn.domain.context.GlobalContext;
import com.dortera.cbpl.bpmn.domain.context.InfinityContext;
import com.dortera.cbpl.bpmn.domain.context.StandardContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 流程编排常量
 */
public class BpmnConstant {

    private BpmnConstant() {
    }

    /**
     * 每次执行的公共上下文；返回新的列表，调用方可追加自定义上下文
     */
    public static List<Class<?>> bpmnCommonContext() {
        // List.of is immutable, so it is copied into an ArrayList; each call returns a fresh list
        // that callers can append to.
        return new ArrayList<>(List.of(StandardContext.class, GlobalContext.class, InfinityContext.class));
    }
}
