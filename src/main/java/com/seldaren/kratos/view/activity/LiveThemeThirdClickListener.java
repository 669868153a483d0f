package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Click listener that passes the captured activity and the clicked view to the static
 * onBindViewsThirdClick. Each create call builds a new instance.
 */
final /* synthetic */ class LiveThemeThirdClickListener implements View.OnClickListener {
    private final LiveThemeActivity activity;

    private LiveThemeThirdClickListener(LiveThemeActivity liveThemeActivity) {
        this.activity = liveThemeActivity;
    }

    public static View.OnClickListener create(LiveThemeActivity liveThemeActivity) {
        return new LiveThemeThirdClickListener(liveThemeActivity);
    }

    private static View.OnClickListener newInstance(LiveThemeActivity liveThemeActivity) {
        return new LiveThemeThirdClickListener(liveThemeActivity);
    }

    @Override
    public void onClick(View view) {
        LiveThemeActivity.onBindViewsThirdClick(this.activity, view);
    }
}
