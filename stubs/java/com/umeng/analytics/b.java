/*
 * Stand-in for Umeng analytics' agent under the one-letter name the app calls (com.umeng.analytics.b):
 * pages and sessions are recorded through MobclickAgent, nothing is sent.
 */
package com.umeng.analytics;

import android.content.Context;

public class b {
    /** Page start. */
    public static void a(String page) {
        MobclickAgent.onPageStart(page);
    }

    /** Page end. */
    public static void b(String page) {
        MobclickAgent.onPageEnd(page);
    }

    /** Session resume. */
    public static void a(Context context) {
        MobclickAgent.onResume(context);
    }

    /** Session pause. */
    public static void b(Context context) {
        MobclickAgent.onPause(context);
    }

    /** Whether uncaught exceptions are caught and reported; kept only. */
    public static void e(boolean catchUncaughtExceptions) {
        a.catchUncaughtExceptions = catchUncaughtExceptions;
    }
}
