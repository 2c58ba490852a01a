package com.dortera.yst.system.service;

import java.util.List;

/**
 * Stand-in for the contract of the yst system service's number-rule generator (a Dubbo service
 * outside this program): the member its callers use.
 */
public interface SysNumberRuleService {

    /**
     * The next number of the rule {@code ruleCode}, filled with the given runtime values.
     */
    String generateCode(String ruleCode, List<String> runtimeValues);
}
