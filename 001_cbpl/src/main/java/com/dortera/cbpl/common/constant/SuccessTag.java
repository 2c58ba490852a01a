/*
 * Maps a boolean outcome to a display description through two enum constants, each pairing a
 * Boolean code with text.
 */
package com.dortera.cbpl.common.constant;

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

        for (SuccessTag status : SuccessTag.values()) {
            // Boolean compareTo yields 0 only for equal flags, so fromCode(false) skips SUCCESS
            // and returns FAILED's description.
            if (status.getCode().compareTo(code) == 0) {
                return status.getDesc();
            }
        }
        return SuccessTag.FAILED.getDesc();
    }

    public Boolean getCode() {
        return code;
    }

    public String getDesc() {
        return this.desc;
    }
}
