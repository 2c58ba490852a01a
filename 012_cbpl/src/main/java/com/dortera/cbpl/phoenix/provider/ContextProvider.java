package com.dortera.cbpl.phoenix.provider;

import com.dortera.cbpl.phoenix.context.ProcContext;

/**
 * 过程共性业务模式抽象处理<br />
 * - 扩展通用性
 */
public interface ContextProvider {

    /**
     * 通用扩展点 <br />
     * - 判断当前过程上下文是否适用该实现
     *
     * @param ctx 过程上下文
     * @return boolean
     */
    boolean apply(ProcContext ctx);
}
