/*
 * Passes each click straight to LiveActivity.onJoinPrivateClick on the activity captured at
 * creation, giving that method the clicked view unchanged.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final /* synthetic */ class LiveActivityLeaveLiveTipsClickListener implements View.OnClickListener {
    private final LiveActivity activity;

    /**
     * Reachable only through the static factories below, which both build a new instance on each
     * call.
     */
    private LiveActivityLeaveLiveTipsClickListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    public static View.OnClickListener create(LiveActivity liveActivity) {
        return new LiveActivityLeaveLiveTipsClickListener(liveActivity);
    }

    private static View.OnClickListener newInstance(LiveActivity liveActivity) {
        return new LiveActivityLeaveLiveTipsClickListener(liveActivity);
    }

    @Override
    public void onClick(View view) {
        // The method called here is onJoinPrivateClick.
        this.activity.onJoinPrivateClick(view);
    }
}
