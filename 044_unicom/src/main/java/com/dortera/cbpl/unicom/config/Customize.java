/*
 * Lists implementation variants, each with a display description, and resolves a code string to
 * its constant, defaulting to STANDARD.
 */
package com.dortera.cbpl.unicom.config;

public enum Customize {
    STANDARD("通用标准实施"),
    JIUMAOJIU("示例客户一"),
    WEIGAO("示例客户二"),
    TONGMING("示例客户三"),
    HEFU("示例客户四"),
    GUOYAO("示例客户五"),
    ;

    public String getCode() {
        return name();
    }

    private final String desc;

    Customize(String desc) {
        this.desc = desc;
    }

    public static Customize fromCode(String mode) {
        for (Customize e : values()) {
           if (e.getCode().equals(mode)) {
               return e;
           }
        }
        // Null, unknown or differently cased codes land here rather than throwing.
        return STANDARD;
    }

    public String getDesc() {
        return desc;
    }
}
