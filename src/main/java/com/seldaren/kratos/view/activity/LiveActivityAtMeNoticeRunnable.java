/*
 * Runs LiveActivity.hideNoticeFriend on the activity given at creation, so that call can be handed
 * to any code that accepts a Runnable.
 */
package com.seldaren.kratos.view.activity;

final /* synthetic */ class LiveActivityAtMeNoticeRunnable implements Runnable {
    /**
     * Set once at construction and never changed, so every run acts on this same activity.
     */
    private final LiveActivity activity;

    private LiveActivityAtMeNoticeRunnable(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    public static Runnable create(LiveActivity liveActivity) {
        return new LiveActivityAtMeNoticeRunnable(liveActivity);
    }

    private static Runnable newInstance(LiveActivity liveActivity) {
        return new LiveActivityAtMeNoticeRunnable(liveActivity);
    }

    @Override
    public void run() {
        this.activity.hideNoticeFriend();
    }
}
