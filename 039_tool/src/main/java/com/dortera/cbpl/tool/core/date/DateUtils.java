/*
 * Date helpers built on Hutool: today as a dotted date, the current time as text, and reformatting
 * of a date string in any Hutool-parsable form into a given pattern.
 */
package com.dortera.cbpl.tool.core.date;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.date.format.FastDateFormat;

import java.util.Date;

/**
 * 时间工具类
 *
 */
public class DateUtils extends DateTime {
    
    public final static String       DOT_DATE_PATTERN = "yyyy.MM.dd";
    /**
     * Hutool's FastDateFormat is thread-safe, so this one instance is shared.
     */
    public final static FastDateFormat DOT_DATE_FORMAT    = FastDateFormat.getInstance(DOT_DATE_PATTERN);
    
    public static String todayDot() {
        return DOT_DATE_FORMAT.format(new Date());
    }
    
    public static String nowStr() {
        return DateTime.now().toString();
    }

    /**
     * Parses the date text (any format Hutool recognises), then formats it with the pattern.
     */
    public static String format(String date, String pattern) {
        return DateUtil.format(DateUtil.parse(date), pattern);
    }
}
