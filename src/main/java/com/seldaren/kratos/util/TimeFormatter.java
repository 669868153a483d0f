package com.seldaren.kratos.util;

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

}
