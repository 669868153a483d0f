/*
 * Thin static wrappers over android.util.Log that write under the fixed tag "kratos"; several
 * differently named methods end in the same debug call, so changing debug changes all of them.
 */
package com.seldaren.kratos.util;

import android.util.Log;

/**
 * The app's log, under one tag; each level goes to the matching android.util.Log level.
 * Short log calls; an empty tag falls back to the app's tag.
 */
public class LogUtil {

    private static final String TAG = "kratos";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null on to
        // Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        // Only this method takes a tag; a null or empty one falls back to "kratos".
        Log.e(android.text.TextUtils.isEmpty(tag) ? TAG : tag, String.valueOf(msg));
    }

    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void print(String msg) {
        debug(msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Records which activity was created.
     */
    public static void logActivity(String activityName) {
        info("activity " + activityName);
    }
}
