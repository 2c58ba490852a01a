/*
 * Names where an approval runs, here or in an external system; each code is the constant's own
 * name.
 */
package com.dortera.cbpl.bpmn.udc;

/**
 * <pre>
 * 说明: 审批环境
 * </pre>
 */

public enum BpmnEnv {

    INTERNAL("当前系统"),

    EXTERNAL("外部系统");

    private final String desc;

    public String getCode() {
        return this.name();
    }

    BpmnEnv(String desc) {
        this.desc = desc;
    }

    /**
     * 从代码获取审批环境
     *
     * @param code 代码标识
     * @return 审批环境，未匹配时为INTERNAL
     */
    public static BpmnEnv fromCode(String code) {
        // Comparison is exact and case-sensitive: "EXTERNAL" maps to EXTERNAL, while "external",
        // null or any unknown code falls through to INTERNAL.
        for (BpmnEnv e : BpmnEnv.values()) {
            if (e.getCode().equals(code)) {
                return e;
            }
        }
        return INTERNAL;
    }

    public String getDesc() {
        return desc;
    }
}
