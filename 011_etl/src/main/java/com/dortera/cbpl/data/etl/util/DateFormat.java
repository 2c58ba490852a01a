/*
 * Instance methods that wrap DateUtils for producing and reformatting date strings.
 */
package com.dortera.cbpl.data.etl.util;

import com.dortera.cbpl.tool.core.date.DateUtils;

public class DateFormat {

    public String now() {
        return DateUtils.nowStr();
    }

    public String format(String format,String str) {
        // The parameter order is reversed when it is passed on to DateUtils.format.
        return DateUtils.format(str, format);
    }

    public String now(String format) {
        // Takes the default current-time string and reformats it with the given pattern.
        return DateUtils.format(now(), format);
    }
}
