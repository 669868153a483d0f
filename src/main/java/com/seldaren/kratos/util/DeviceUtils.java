package com.seldaren.kratos.util;

import android.content.Context;

/**
 * The device as sign-in sees it: its id and screen.
 */
public class DeviceUtils {

    /**
     * The id that a device sign-in goes under.
     */
    public static String getDeviceId(Context context) {
        return ScreenUtil.getDeviceId();
    }

    public static int getScreenWidth() {
        return ScreenUtil.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtil.getScreenHeight();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return ScreenUtil.isAppInstalled(context, packageName);
    }
}
