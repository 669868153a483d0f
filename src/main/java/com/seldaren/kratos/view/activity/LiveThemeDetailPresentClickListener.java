/*
 * Routes clicks to LiveThemeDetailActivity.onPresentClick, passing the view that was clicked. The
 * constructor is private, so code outside gets listeners from create, which returns a new one each
 * call. The only state is the activity, so separate listeners for the same activity behave
 * identically.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Click listener that passes the clicked view to the captured activity's onPresentClick. Each
 * create call builds a new instance holding the activity.
 */
final /* synthetic */ class LiveThemeDetailPresentClickListener implements View.OnClickListener {
    private final LiveThemeDetailActivity activity;

    private LiveThemeDetailPresentClickListener(LiveThemeDetailActivity liveThemeDetailActivity) {
        this.activity = liveThemeDetailActivity;
    }

    public static View.OnClickListener create(LiveThemeDetailActivity liveThemeDetailActivity) {
        return new LiveThemeDetailPresentClickListener(liveThemeDetailActivity);
    }

    private static View.OnClickListener newInstance(LiveThemeDetailActivity liveThemeDetailActivity) {
        return new LiveThemeDetailPresentClickListener(liveThemeDetailActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onPresentClick(view);
    }
}
