/*
 * Lists the states of a task instance. Each state's code is its constant name and its description
 * is a Chinese label; enumValues offers them as code and label pairs for display.
 */
package com.dortera.cbpl.rosefinch.common.constant;

import com.dortera.cbpl.common.base.EnumValues;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 任务实例状态：READY → RUNNING → COMPLETE | INTERRUPT | STOP
 */
public enum InstanceStatus {

    READY("待执行"),
    RUNNING("执行中"),
    COMPLETE("已完成"),
    INTERRUPT("已中断"),
    STOP("已终止");

    private final String desc;

    InstanceStatus(String desc) {
        this.desc = desc;
    }

    /**
     * The code is name(), so renaming a constant changes every code it produces.
     */
    public String getCode() {
        return this.name();
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 已结束、可以按删除策略删除的状态
     */
    public static List<String> deletionStatus() {
        // Holds only the three end states; READY and RUNNING are left out.
        return List.of(COMPLETE.getCode(), INTERRUPT.getCode(), STOP.getCode());
    }

    public static List<EnumValues> enumValues() {
        // Builds one pair per constant, in declaration order, with the code first and then the
        // label.
        return Arrays.stream(InstanceStatus.values())
                .map(status -> EnumValues.of(status.getCode(), status.getDesc()))
                .collect(Collectors.toList());
    }
}
