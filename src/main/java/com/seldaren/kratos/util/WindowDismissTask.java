/*
 * Captures a WindowManager and an Activity in a Runnable so that BroadcastUtil.onMarqueeFinished
 * can later be called with both by whatever runs it. The private constructor leaves create as the
 * only way to build one.
 */
package com.seldaren.kratos.util;

import android.app.Activity;
import android.view.WindowManager;

final class WindowDismissTask implements Runnable {

    private final WindowManager mg;
    private final Activity activity;

    private WindowDismissTask(WindowManager mg, Activity activity) {
        this.mg = mg;
        this.activity = activity;
    }

    public static Runnable create(WindowManager mg, Activity activity) {
        return createInternal(mg, activity);
    }

    private static Runnable createInternal(WindowManager mg, Activity activity) {
        return new WindowDismissTask(mg, activity);
    }

    @Override
    public void run() {
        BroadcastUtil.onMarqueeFinished(this.mg, this.activity);
    }
}
