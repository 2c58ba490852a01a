/*
 * The three ways a domain's interfaces can be invoked, each keyed by its constant name and
 * carrying a display description.
 */
package com.dortera.cbpl.unicom.domain;

/**
 * 调用方式
 */
public enum InvokeMode {

    JVM("本地调用"),
    DUBBO("Dubbo"),
    FEIGN("Feign");

    private final String desc;

    public String getCode() { return this.name(); }

    InvokeMode(String desc) { this.desc = desc; }

    public static InvokeMode fromCode(String mode) {
        for (InvokeMode e : InvokeMode.values()) {
            if (e.getCode().equals(mode)) {
                return e;
            }
        }
        // An unknown or null code falls back to JVM. Matching is case-sensitive, so 'dubbo' also
        // yields JVM.
        return JVM;
    }

    public String getDesc() {
        return this.desc;
    }
}
