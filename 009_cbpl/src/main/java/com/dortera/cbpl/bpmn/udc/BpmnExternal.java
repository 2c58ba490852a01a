/*
 * External approval systems whose code is the constant name and whose description equals that
 * name. fromCode scans the constants and compares names exactly. A code in another case, or a null
 * code, therefore yields null, and descBy then also returns null.
 */
package com.dortera.cbpl.bpmn.udc;

/**
 * <pre>
 * 说明: 外部审批系统
 * </pre>
 */

public enum BpmnExternal {

    JDE("JDE"),

    SAP("SAP"),

    QDA("QDA"),

    OA("OA"),

    SRM("SRM");

    private final String desc;

    public String getCode() {
        return this.name();
    }

    BpmnExternal(String desc) {
        this.desc = desc;
    }

    /**
     * 从代码获取外部审批系统
     *
     * @param code 代码标识
     * @return 外部审批系统，未匹配时为null
     */
    public static BpmnExternal fromCode(String code) {
        for (BpmnExternal e : BpmnExternal.values()) {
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
        BpmnExternal e = fromCode(code);
        return e == null ? null : e.getDesc();
    }

    public String getDesc() {
        return desc;
    }
}
