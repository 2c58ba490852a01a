/*
 * Two task kinds; each carries the Integer code that TaskInfo and save parameters hold as
 * taskType.
 */
package com.dortera.cbpl.rosefinch.client.constant;

/**
 * 任务类型：BATCH 批处理（实例记录总数/成功数/失败数）；REFLECT 反射调用配置的类和方法
 */
public enum RosefinchType {

    BATCH(1),
    REFLECT(2);

    private final Integer code;

    RosefinchType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
