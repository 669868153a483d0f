/*
 * Ties one LiveFragment to a view's click so that onSettingClick runs on it; the reference is
 * final and set only in the private constructor.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Click listener that forwards every click to onSettingClick on the captured fragment.
 */
final class LiveFragmentSettingClickListener implements View.OnClickListener {
    /**
     * Strong reference: the fragment stays reachable while a view keeps this listener.
     */
    private final LiveFragment fragment;

    private LiveFragmentSettingClickListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    /**
     * Returns a new listener per call; the private newInstance builds an identical one.
     */
    public static View.OnClickListener create(LiveFragment liveFragment) {
        return new LiveFragmentSettingClickListener(liveFragment);
    }

    private static View.OnClickListener newInstance(LiveFragment liveFragment) {
        return new LiveFragmentSettingClickListener(liveFragment);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged.
        this.fragment.onSettingClick(view);
    }
}
