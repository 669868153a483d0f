package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Click listener that passes the clicked view to onBackClicked. Each create call builds a
 * new instance holding the activity.
 */
final /* synthetic */ class LiveThemeFirstClickListener implements View.OnClickListener {
    private final LiveThemeActivity activity;

    private LiveThemeFirstClickListener(LiveThemeActivity liveThemeActivity) {
        this.activity = liveThemeActivity;
    }

    public static View.OnClickListener create(LiveThemeActivity liveThemeActivity) {
        return new LiveThemeFirstClickListener(liveThemeActivity);
    }

    private static View.OnClickListener newInstance(LiveThemeActivity liveThemeActivity) {
        return new LiveThemeFirstClickListener(liveThemeActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClicked(view);
    }
}
