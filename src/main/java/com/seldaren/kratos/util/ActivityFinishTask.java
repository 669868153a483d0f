/*
 * Wraps an Activity in a Runnable whose run calls BroadcastUtil.onEventFinished with it, so that
 * call can be handed to whatever executes the Runnable later.
 */
package com.seldaren.kratos.util;

import android.app.Activity;

final class ActivityFinishTask implements Runnable {

    private final Activity activity;

    private ActivityFinishTask(Activity activity) {
        this.activity = activity;
    }

    public static Runnable create(Activity activity) {
        return createInternal(activity);
    }

    private static Runnable createInternal(Activity activity) {
        return new ActivityFinishTask(activity);
    }

    @Override
    public void run() {
        BroadcastUtil.onEventFinished(this.activity);
    }
}
