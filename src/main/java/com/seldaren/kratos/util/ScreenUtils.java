/*
 * Converts between dp, px and design-draft sizes, and reads screen metrics. getDisplayMetrics
 * reads metrics from the window manager and returns null on failure. In that case getDensity,
 * getScreenWidth and getScreenHeight fall back to fixed defaults. The other methods read resource
 * or system display metrics directly.
 */
package com.seldaren.kratos.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.seldaren.kratos.KratosApplication;

public class ScreenUtils {

    public static int dpToPx(Context context, float dpValue) {
        float density = getDensity(context);
        // Truncates. For example, 2.5dp at density 1.5 is 3.75, giving 3, while dpToPxFloat rounds
        // the same input to 4.
        return (int) (dpValue * density);
    }

    public static float getDensity(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        float density = 1.0f;
        if (dm != null) {
            density = dm.density;
        }
        return density;
    }

    public static int getScreenHeight(Context context) {
        // Fixed fallback used when the display metrics cannot be read; getScreenWidth does the
        // same with its own value.
        int height = 801;
        DisplayMetrics dm = getDisplayMetrics(context);
        if (dm != null) {
            height = dm.heightPixels;
        }
        return height;
    }


    public static int getScreenWidth(Context context) {
        int width = 481;
        DisplayMetrics dm = getDisplayMetrics(context);
        if (dm != null) {
            width = dm.widthPixels;
        }
        return width;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = null;
        try {
            dm = new DisplayMetrics();
            ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getMetrics(dm);
        } catch (Exception e) {
            // Any failure, such as a null context or a service that is not a WindowManager, gives
            // null instead of an exception.
            dm = null;
        }
        return dm;
    }

    /**
     * Divides by density and rounds to nearest; 20 at density 2.0 gives 10.
     */
    public static int pxToDp(Context myContext, int px) {
        return (int) (px / getDensity(myContext) + 0.5f);
    }

    /**
     * Rounds to the nearest value by adding 0.5, unlike dpToPx. It reads metrics from the
     * context's resources, not from the window manager.
     */
    public static int dpToPxFloat(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDpFloat(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int designWidthToPx(int px, int deviceType) {
        // Holds the value from ScreenUtil.getScreenWidthDp, whatever its name says. The result is
        // px * widthDp / base / 1.28, with base 375, 750 or 1125 for types 1 to 3. For example,
        // 100 at 360 with type 1 gives 96 / 1.28 = 75. Unknown types use base 375.
        int densityDpi = ScreenUtil.getScreenWidthDp();
        switch (deviceType) {
            case 1:
                return (int) ((px / (375f / densityDpi)) / 1.28);
            case 2:
                return (int) ((px / (750f / densityDpi)) / 1.28);
            case 3:
                return (int) ((px / (1125f / densityDpi)) / 1.28);
        }
        return (int) ((px / (375f / densityDpi)) / 1.28);
    }

    public static int designHeightToPx(int px, int deviceType) {
        // Same scheme as designWidthToPx, with the screen height value and bases 667, 1334 or
        // 2001.
        int densityDpi = ScreenUtil.getScreenHeightDp();
        switch (deviceType) {
            case 1:
                return (int) ((px / (667f / densityDpi)) / 1.28);
            case 2:
                return (int) ((px / (1334f / densityDpi)) / 1.28);
            case 3:
                return (int) ((px / (2001f / densityDpi)) / 1.28);
        }
        return (int) ((px / (667f / densityDpi)) / 1.28);
    }

    public static int getRelativePx(int px) {
        // Subtracts 0.5 before dividing, then truncates. For example, 30 at system density 3 gives
        // 29.5 / 3 = 9.83, so 9.
        return (int) ((px - 0.5f) / getSystemDensity());
    }

    /**
     * 获取系统密度
     */
    public static float getSystemDensity() {
        // Reads the system resources, so no Context is needed.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getTouchSlop() {
        // Reads the density-scaled touch slop through the application context, so no activity is
        // needed.
        final int slop = ViewConfiguration.get(KratosApplication.getAppContext()).getScaledTouchSlop();
        return slop;
    }
}
