/*
 * Lists industry categories with display descriptions and resolves a code string to its constant,
 * defaulting to GENERAL.
 */
package com.dortera.cbpl.unicom.config;

public enum Industry {
    GENERAL("通用行业"),
    MEDICINAL("医药行业"),
    MANUFACTURE("制造行业"),
    CATERING("餐饮行业"),
    ;

    public String getCode() {
        return name();
    }

    private final String desc;

    Industry(String desc) {
        this.desc = desc;
    }

    public static Industry fromCode(String mode) {
        for (Industry e : values()) {
           if (e.getCode().equals(mode)) {
               return e;
           }
        }
        // Null or unmatched codes, including other casings of a name, end here instead of raising
        // an error.
        return GENERAL;
    }

    public String getDesc() {
        return desc;
    }
}
