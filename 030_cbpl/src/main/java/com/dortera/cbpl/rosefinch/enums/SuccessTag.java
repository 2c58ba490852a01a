/*
 * Maps a boolean outcome to a display description, either success or failure.
 */
package com.dortera.cbpl.rosefinch.enums;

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

    /**
     * isSuccess 转成描述
     *
     * @param code true 成功，false 失败
     * @return String
     */
    public static String fromCode(boolean code) {
        if (ObjectUtil.isNull(code)) {
            return null;
        }
        // Scans in declaration order; for example, false skips SUCCESS (compareTo is non-zero) and
        // then matches FAILED.
        for (SuccessTag status : values()) {
            // Boolean.compareTo returns 0 only when both values are equal.
            if (status.getCode().compareTo(code) == 0) {
                return status.getDesc();
            }
        }
        // Defaults to the failure description when no constant matches.
        return FAILED.getDesc();
    }

    /**
     * 获取value
     */
    public Boolean getCode() {
        return code;
    }

    /**
     * 获取描述
     */
    public String getDesc() {
        return desc;
    }
}
