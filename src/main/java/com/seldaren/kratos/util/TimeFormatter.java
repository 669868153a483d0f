package com.seldaren.kratos.util;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times and counts as the chat and list items show them: a message time carries its clock time,
 * a session time only the day once it is older than today; counts shrink to 万 units.
 */
public class TimeFormatter {

    /**
     * Formats a count of seconds as zero-padded minutes and seconds; for example, 125 becomes
     * "02:05". Past 60 minutes the hours lead, so 3725 becomes "1:02:05".
     */
    public static String formatDuration(int duration) {
        int minutes = 0;
        int seconds = duration;
        StringBuilder sb = new StringBuilder();
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds = seconds % 60;
        }
        int hours = 0;
        if (minutes > 60) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }
        if (hours > 0) {
            sb.append(hours).append(":");
        }
        if (minutes < 10) {
            sb.append("0");
        }
        sb.append(minutes).append(":");
        if (seconds < 10) {
            sb.append("0");
        }
        sb.append(seconds);
        return sb.toString();
    }

    private static final String YESTERDAY = "\u6628\u5929";

    private static String pattern(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 0 for today, 1 for yesterday, 2 for earlier this year, 3 for an earlier year.
     */
    private static int age(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return 3;
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        return days <= 0 ? 0 : days == 1 ? 1 : 2;
    }

    public static String format(long time) {
        switch (age(time)) {
            case 0:
                return pattern("HH:mm", time);
            case 1:
                return YESTERDAY + " " + pattern("HH:mm", time);
            case 2:
                return pattern("MM-dd HH:mm", time);
            default:
                return pattern("yyyy-MM-dd HH:mm", time);
        }
    }

    public static String formatMessageTime(long time) {
        return format(time);
    }

    public static String formatTime(long time) {
        return format(time);
    }

    public static String formatSessionTime(long time) {
        switch (age(time)) {
            case 0:
                return pattern("HH:mm", time);
            case 1:
                return YESTERDAY;
            case 2:
                return pattern("MM-dd", time);
            default:
                return pattern("yyyy-MM-dd", time);
        }
    }

    public static String formatTime(Context context, long time) {
        return formatSessionTime(time);
    }

    /**
     * A voice message's length in seconds, capped at max, e.g. 12 gives 12".
     */
    public static String formatAudioSeconds(int seconds, int max) {
        return Math.max(0, Math.min(seconds, max)) + "\"";
    }

    public static String formatCount(long count) {
        return DecimalUtils.formatCount(count);
    }

    public static String formatCount(long count, int unit, String unitName) {
        return formatWithUnit(count, unit, unitName);
    }

    public static String formatNumber(int num) {
        return DecimalUtils.formatWan(num);
    }

    /**
     * Below one unit the value stands as it is; else it is counted in units with at most one
     * decimal, truncated, e.g. 125000 with 10000 and 万 gives 12.5万.
     */
    public static String formatWithUnit(long value, int unit, String unitName) {
        if (value < unit) {
            return String.valueOf(value);
        }
        DecimalFormat format = new DecimalFormat("#0.#");
        format.setRoundingMode(java.math.RoundingMode.DOWN);
        return format.format((double) value / unit) + unitName;
    }
}
