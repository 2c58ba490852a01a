/*
 * Defines how many days of logs to keep, each constant pairing a day count held as text with a
 * description, and turns them into lookup and option lists.
 */
package com.dortera.cbpl.logging.common.constant;

import com.dortera.cbpl.common.base.EnumValues;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum DeletionStrategy {
    NO_DELETION("0", "不删除"),
    DELETION_1("1", "保留近1天"),
    DELETION_2("2", "保留近2天"),
    DELETION_3("3", "保留近3天"),
    DELETION_4("4", "保留近4天"),
    DELETION_5("5", "保留近5天"),
    DELETION_6("6", "保留近6天"),
    DELETION_7("7", "保留近7天"),
    DELETION_15("15", "保留近15天"),
    DELETION_30("30", "保留近30天"),
    DELETION_90("90", "保留近90天"),
    ;
    private final String days;
    private final String desc;

    public String getCode() {
        return this.name();
    }

    DeletionStrategy(String days, String desc) {
        this.days = days;
        this.desc = desc;
    }

    /**
     * Scans constants in order and returns the description whose day text equals the argument
     * exactly, so "15" gives DELETION_15's text; null or an unknown value such as "10" gives an
     * empty string.
     */
    public static String fromDays(String days) {
        for (DeletionStrategy status : DeletionStrategy.values()) {
            if (status.getDays().equals(days)) {
                return status.getDesc();
            }
        }
        return "";
    }

    public String getDays() {
        return days;
    }

    public String getDesc() {
        return desc;
    }

    public static List<EnumValues> enumValues() {
        return Arrays.stream(DeletionStrategy.values())
                .map(name -> EnumValues.of(name.getDays(), name.getDesc()))
                .collect(Collectors.toList());
    }
}
