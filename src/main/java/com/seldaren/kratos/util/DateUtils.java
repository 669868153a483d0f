/*
 * Converts between epoch-millisecond timestamps and text using SimpleDateFormat patterns in the
 * default time zone. Each call builds its own formatter, so no formatter instance is shared
 * between threads.
 */
package com.seldaren.kratos.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static final String DEFAULT_DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DOT_DATE_TIME_PATTERN = "yyyy.MM.dd HH:mm";

    public static long parseTime(String timeStr, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        java.util.Date date;
        // Returned as 0 when the text does not match the pattern, so callers cannot tell a failed
        // parse from the epoch itself.
        long time = 0;
        try {
            date = dateFormat.parse(timeStr);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    public static String formatTime(long stamp, String pattern) {
        Date date = new Date(stamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    /**
     * Same as formatTime(long, String) with the arguments swapped. With DEFAULT_DATE_TIME_PATTERN,
     * time 0 in a UTC zone gives 1970-01-01 00:00:00.
     */
    public static String formatTime(String dateFormat, long time) {
        return new SimpleDateFormat(dateFormat).format(new Date(time));
    }
}
