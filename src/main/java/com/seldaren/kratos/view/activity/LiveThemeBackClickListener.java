/*
 * Adapts a LiveThemeActivity into a View.OnClickListener, so that each click is forwarded, with
 * its view, to onBackClicked. The constructor is private, so instances come from create, which
 * returns a new listener on every call and keeps only the activity reference.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Click listener that passes the clicked view to onBackClicked. Each create call builds a
 * new instance holding the activity.
 */
final /* synthetic */ class LiveThemeBackClickListener implements View.OnClickListener {
    private final LiveThemeActivity activity;

    private LiveThemeBackClickListener(LiveThemeActivity liveThemeActivity) {
        this.activity = liveThemeActivity;
    }

    public static View.OnClickListener create(LiveThemeActivity liveThemeActivity) {
        return new LiveThemeBackClickListener(liveThemeActivity);
    }

    private static View.OnClickListener newInstance(LiveThemeActivity liveThemeActivity) {
        return new LiveThemeBackClickListener(liveThemeActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClicked(view);
    }
}
