package com.seldaren.kratos.util;

import android.graphics.drawable.Drawable;

/**
 * Guards against double taps, and readies drawables that are drawn by hand.
 */
public class ClickUtil {

    private static final long MIN_INTERVAL = 500;

    private static long lastClickTime;

    /**
     * True when this tap follows the last one too closely to count.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /**
     * Gives the drawable its own size as bounds, so it can be drawn on a canvas.
     */
    public static void initDrawable(Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
