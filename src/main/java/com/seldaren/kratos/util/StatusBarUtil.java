/*
 * Switches how the status bar looks: two vendor-specific dark-mode setters reached by reflection,
 * a fullscreen flag, and an API-level check for light status bars. Each reflective setter returns
 * true only when every lookup and call succeeded, so a caller can try one and fall back to the
 * other.
 */
package com.seldaren.kratos.util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Status bar modes. Dark status bar text has its own switch on MIUI and on Flyme; each setter
 * answers whether that system took it.
 */
public class StatusBarUtil {

    /**
     * MIUI's dark status bar text.
     */
    public static boolean setStatusBarTextDark(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            // The vendor LayoutParams class and its flag constant are looked up by name; on
            // systems without them the lookup throws and the method returns false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int flag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask: the mask is always the flag, and the value
            // is the flag for dark or 0 for light, so only that one bit changes.
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Flyme's dark status bar icons.
     */
    public static boolean setStatusBarIconDark(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            // These fields are not public API, so access is forced before they are read or
            // written.
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Sets or clears only the dark bit: flags 0b0100 with bit 0b0001 become 0b0101 for
            // dark and stay 0b0100 for light.
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // The change is made on the attributes object and then written back, so the window
            // applies it.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void enableFullScreen(Activity activity) {
        // Hides the status bar for this activity's window.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Android 6 and later draw dark status bar icons over a light bar.
     */
    public static boolean supportsLightStatusBar(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
