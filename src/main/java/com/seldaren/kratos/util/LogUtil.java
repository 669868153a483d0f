package com.seldaren.kratos.util;

import android.util.Log;

/**
 * Short log calls; an empty tag falls back to the app's tag.
 */
public class LogUtil {

    private static final String TAG = "kratos";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(android.text.TextUtils.isEmpty(tag) ? TAG : tag, String.valueOf(msg));
    }
}
