/*
 * Serializable result type with no fields; @Data adds only equals, hashCode and toString.
 */
package com.dortera.cbpl.franchisee.domain;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户加盟商费用规则（查询结果）
 */
@Data
public class FranchiseeFeeRuleSelectRpcDTO implements Serializable {
    private static final long serialVersionUID = 1L;
}
