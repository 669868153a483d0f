/*
 * Runs LiveActivity.showNoticePrivate on the activity captured at creation, so the show call can
 * be handed to any code that accepts a Runnable.
 */
package com.seldaren.kratos.view.activity;

final /* synthetic */ class LiveActivityShowNoticePrivateRunnable implements Runnable {
    /**
     * Set once in the constructor, so each run acts on the same activity.
     */
    private final LiveActivity activity;

    private LiveActivityShowNoticePrivateRunnable(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    public static Runnable create(LiveActivity liveActivity) {
        return new LiveActivityShowNoticePrivateRunnable(liveActivity);
    }

    private static Runnable newInstance(LiveActivity liveActivity) {
        return new LiveActivityShowNoticePrivateRunnable(liveActivity);
    }

    @Override
    public void run() {
        this.activity.showNoticePrivate();
    }
}
