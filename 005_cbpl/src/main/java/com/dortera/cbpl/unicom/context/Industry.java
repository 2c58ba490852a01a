/*
 * Lists industry categories, each using its constant name as its code and carrying a Chinese
 * description.
 */
package com.dortera.cbpl.unicom.context;

import lombok.val;

/**
 * 行业类别数据模型.
 *
 */
public enum Industry {
    GENERAL("通用行业"),
    MEDICINAL("医药行业"),
    MANUFACTURE("制造行业"),
    CATERING("餐饮行业");

    private final String desc;

    /**
     * The code equals the constant name, so renaming a constant changes its code.
     */
    public String getCode() {
        return this.name();
    }

    Industry(String desc) {
        this.desc = desc;
    }

    /**
     * Unmatched or null codes fall back to GENERAL; for example, "medicinal" in lowercase returns
     * GENERAL.
     */
    public static Industry fromCode(String mode) {
        for (val e : values()) {
            if (e.getCode().equals(mode)) return e;
        }
        return GENERAL;
    }

    public String getDesc() {
        return desc;
    }
}
