/*
 * Adapts a LiveThemeActivity into a View.OnClickListener, so that each click is forwarded, with
 * its view, to onStoreTabClicked. The constructor is private, so instances come from create, which
 * returns a new listener on every call and keeps only the activity reference.
 */
package com.seldaren.kratos.view.activity;

import android.view.View;

/**
 * Click listener that passes the clicked view to the captured activity's onStoreTabClicked. Each create
 * call builds a new instance.
 */
final /* synthetic */ class LiveThemeStoreTabClickListener implements View.OnClickListener {
    private final LiveThemeActivity activity;

    private LiveThemeStoreTabClickListener(LiveThemeActivity liveThemeActivity) {
        this.activity = liveThemeActivity;
    }

    public static View.OnClickListener create(LiveThemeActivity liveThemeActivity) {
        return new LiveThemeStoreTabClickListener(liveThemeActivity);
    }

    private static View.OnClickListener newInstance(LiveThemeActivity liveThemeActivity) {
        return new LiveThemeStoreTabClickListener(liveThemeActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onStoreTabClicked(view);
    }
}
