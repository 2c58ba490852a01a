/*
 * Base provider whose apply accepts a context only when its industry key is GENERAL, leaving
 * subclasses to add behavior.
 */
package com.dortera.cbpl.phoenix.provider;

import com.dortera.cbpl.phoenix.context.Industry;
import com.dortera.cbpl.phoenix.context.ProcContext;

/**
 * 通用行业<br/>
 * - 默认行业属性，仅在上下文行业为通用行业时生效<br/>
 * - 多实现版本需要继承该类
 */
public abstract class AbstractGeneralProvider implements ContextProvider {

    @Override
    public boolean apply(ProcContext ctx) {
        return ctx.match(Industry.GENERAL);
    }
}
