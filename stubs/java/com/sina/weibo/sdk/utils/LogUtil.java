/*
 * Stand-in for Weibo's SDK (com.sina.weibo.sdk.utils.LogUtil): writes to the Android log.
 */
package com.sina.weibo.sdk.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
