/*
 * Carries the industry and customization keys for one in-service call. Lombok generates getters
 * and chained setters, and the match overloads let providers test the context against a single
 * constant.
 */
package com.dortera.cbpl.phoenix.context;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 服务内部过程调用上下文<br />
 * - 方便基于上下文对象完成扩展业务定制化流程判断和分支流程控制
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ProcContext implements Serializable {

    private static final long serialVersionUID = -410709116887366950L;

    /**
     * 行业标识 <br/>
     * - 业务流程处理扩展业务行业属性分支
     *
     * @see Industry
     */

    private Industry industryKey;

    /**
     * 过程定制化版本标识<br/>
     * - 过程定制化属性分支
     *
     * @see Customize
     */
    private Customize customizeKey;

    /**
     * equals runs on the argument, so a null argument throws, while an unset industryKey just
     * yields false.
     */
    public boolean match(Industry bizCtx) {
        return bizCtx.equals(industryKey);
    }

    public boolean match(Customize bizCtx) {
        return bizCtx.equals(customizeKey);
    }
}
