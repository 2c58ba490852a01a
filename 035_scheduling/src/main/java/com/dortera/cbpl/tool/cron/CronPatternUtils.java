package com.dortera.cbpl.tool.cron;

import cn.hutool.core.date.DatePattern;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.springframework.scheduling.support.CronExpression;

/**
 * Cron 表达式工具（Spring 的 6 段表达式：秒 分 时 日 月 周）
 */
public class CronPatternUtils {

    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern(DatePattern.NORM_DATETIME_PATTERN);

    private CronPatternUtils() {
    }

    /**
     * The next count fire times of the cron after now, as yyyy-MM-dd HH:mm:ss; fewer when the cron
     * fires no more. An invalid cron throws IllegalArgumentException.
     */
    public static List<String> preview(String cron, int count) {
        CronExpression expression = CronExpression.parse(cron);
        List<String> times = new ArrayList<>();
        LocalDateTime time = LocalDateTime.now();
        while (times.size() < count) {
            time = expression.next(time);
            if (time == null) {
                break;
            }
            times.add(time.format(FORMATTER));
        }
        return times;
    }
}
