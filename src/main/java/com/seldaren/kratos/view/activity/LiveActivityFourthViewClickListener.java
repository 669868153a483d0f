package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Click listener that passes the clicked view to onPrepareUiFourthViewClick. Each create call
 * builds a new instance holding the activity.
 */
final /* synthetic */ class LiveActivityFourthViewClickListener implements View.OnClickListener {
    private final LiveActivity activity;

    private LiveActivityFourthViewClickListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    public static View.OnClickListener create(LiveActivity liveActivity) {
        return new LiveActivityFourthViewClickListener(liveActivity);
    }

    private static View.OnClickListener newInstance(LiveActivity liveActivity) {
        return new LiveActivityFourthViewClickListener(liveActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onShareQqClick(view);
    }
}
