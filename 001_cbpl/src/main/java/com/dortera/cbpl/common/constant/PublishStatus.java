/*
 * Publication states of a version, each with a Chinese description.
 */
package com.dortera.cbpl.common.constant;

/**
 * 发布状态：DRAFT 未发布 → EFFECTIVE 生效中；另一版本生效后原生效版本转为 PUBLISHED 已发布
 */
public enum PublishStatus {

    DRAFT("未发布"),
    PUBLISHED("已发布"),
    EFFECTIVE("生效中");

    private final String desc;

    PublishStatus(String desc) {
        this.desc = desc;
    }

    /**
     * The code is name(), so EFFECTIVE gives "EFFECTIVE" and renaming a constant changes the
     * stored value.
     */
    public String getCode() {
        return this.name();
    }

    public String getDesc() {
        return desc;
    }
}
