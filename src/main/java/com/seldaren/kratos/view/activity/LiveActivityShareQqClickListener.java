/*
 * Adapts a LiveActivity into a View.OnClickListener, so that each click is forwarded, with its
 * view, to onShareQqClick. The constructor is private, so instances come from create, which
 * returns a new listener on every call and keeps only the activity reference.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Click listener that passes the clicked view to onPrepareUiFourthViewClick. Each create call
 * builds a new instance holding the activity.
 */
final /* synthetic */ class LiveActivityShareQqClickListener implements View.OnClickListener {
    private final LiveActivity activity;

    private LiveActivityShareQqClickListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    public static View.OnClickListener create(LiveActivity liveActivity) {
        return new LiveActivityShareQqClickListener(liveActivity);
    }

    private static View.OnClickListener newInstance(LiveActivity liveActivity) {
        return new LiveActivityShareQqClickListener(liveActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onShareQqClick(view);
    }
}
