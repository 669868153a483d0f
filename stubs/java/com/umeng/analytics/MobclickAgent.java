/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent). Nothing is sent anywhere:
 * each event, page and session call is kept in memory, in the order it was made.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    static final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId) {
        records.add("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        records.add("event " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        records.add("event " + eventId + " " + attributes);
    }

    public static void onResume(Context context) {
        records.add("resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        records.add("pause " + context.getClass().getName());
    }

    public static void onPageStart(String page) {
        records.add("page start " + page);
    }

    public static void onPageEnd(String page) {
        records.add("page end " + page);
    }

    /** Whether uncaught exceptions are caught and reported; kept only. */
    public static void setCatchUncaughtExceptions(boolean catchUncaughtExceptions) {
        AnalyticsConfig.catchUncaughtExceptions = catchUncaughtExceptions;
    }

    /** What has been recorded so far. */
    public static List<String> getRecords() {
        // getRecords has no counterpart in Umeng's MobclickAgent, and the copy it returns does not
        // change as later calls are recorded.
        return new ArrayList<>(records);
    }
}
