/*
 * Forwards each click to LiveActivity.onShareWeiboClick on the activity captured at creation,
 * passing the clicked view through unchanged to that handler.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

final /* synthetic */ class LiveActivitySixthViewClickListener implements View.OnClickListener {
    private final LiveActivity activity;

    /**
     * Instances come only from the static factories, and each call to them creates a new listener.
     */
    private LiveActivitySixthViewClickListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    public static View.OnClickListener create(LiveActivity liveActivity) {
        return new LiveActivitySixthViewClickListener(liveActivity);
    }

    private static View.OnClickListener newInstance(LiveActivity liveActivity) {
        return new LiveActivitySixthViewClickListener(liveActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onShareWeiboClick(view);
    }
}
