/*
 * Internal approval modes whose code is the constant name and whose description is a Chinese
 * label. Lookup compares names exactly and case-sensitively, so an unknown or null code gives null
 * from both fromCode and descBy.
 */
package com.dortera.cbpl.bpmn.udc;

/**
 * <pre>
 * 说明: 内部审批方式
 * </pre>
 */

public enum BpmnInternal {

    AUTO("自动审核"),

    ASSIGN_ROLE("指定角色"),

    ASSIGN_USER("指定人员"),

    WORKFLOW("工作流");

    private final String desc;

    public String getCode() {
        return this.name();
    }

    BpmnInternal(String desc) {
        this.desc = desc;
    }

    /**
     * 从代码获取内部审批方式
     *
     * @param code 代码标识
     * @return 内部审批方式，未匹配时为null
     */
    public static BpmnInternal fromCode(String code) {
        for (BpmnInternal e : BpmnInternal.values()) {
            if (e.getCode().equals(code)) {
                return e;
            }
        }
        return null;
    }

    /**
     * 从代码获取描述
     *
     * @param code 代码标识
     * @return 描述，未匹配时为null
     */
    public static String descBy(String code) {
        BpmnInternal e = fromCode(code);
        return e == null ? null : e.getDesc();
    }

    public String getDesc() {
        return desc;
    }
}
