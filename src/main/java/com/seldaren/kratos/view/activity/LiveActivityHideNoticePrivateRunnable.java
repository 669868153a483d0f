/*
 * Runs LiveActivity.hideNoticePrivate on the activity captured at creation, so the hide call can
 * be handed to any code that accepts a Runnable.
 */
package com.seldaren.kratos.view.activity;

final /* synthetic */ class LiveActivityHideNoticePrivateRunnable implements Runnable {
    /**
     * Fixed at construction, so each run targets this same activity.
     */
    private final LiveActivity activity;

    private LiveActivityHideNoticePrivateRunnable(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    public static Runnable create(LiveActivity liveActivity) {
        return new LiveActivityHideNoticePrivateRunnable(liveActivity);
    }

    private static Runnable newInstance(LiveActivity liveActivity) {
        return new LiveActivityHideNoticePrivateRunnable(liveActivity);
    }

    @Override
    public void run() {
        this.activity.hideNoticePrivate();
    }
}
