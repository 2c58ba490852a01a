/*
 * Pairs each boolean outcome with a description, so a success flag can be turned into text for
 * remarks and logs.
 */
package com.dortera.cbpl.rosefinch.constant;

import cn.hutool.core.util.ObjectUtil;

public enum SuccessTag {
    SUCCESS(true, "成功"),
    FAILED(false, "失败");

    private final Boolean code;
    private final String desc;

    SuccessTag(Boolean code, String desc) {
        this.code = code;
        this.desc = desc;
    }
    public static String fromCode(boolean code) {
        if (ObjectUtil.isNull(code)) {
            return null;
        }
        // Compares each constant's code with the argument: true matches SUCCESS and false matches
        // FAILED, so the closing FAILED return is only a fallback.
        for (SuccessTag status : SuccessTag.values()) {
            if (status.getCode().compareTo(code) == 0) {
                return status.getDesc();
            }
        }
        return FAILED.getDesc();
    }

    public Boolean getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
