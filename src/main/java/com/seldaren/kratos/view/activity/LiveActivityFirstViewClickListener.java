package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Click listener that passes the clicked view to onPrepareUiFirstViewClick. Each create call
 * builds a new instance holding the activity.
 */
final /* synthetic */ class LiveActivityFirstViewClickListener implements View.OnClickListener {
    private final LiveActivity activity;

    private LiveActivityFirstViewClickListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    public static View.OnClickListener create(LiveActivity liveActivity) {
        return new LiveActivityFirstViewClickListener(liveActivity);
    }

    private static View.OnClickListener newInstance(LiveActivity liveActivity) {
        return new LiveActivityFirstViewClickListener(liveActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
