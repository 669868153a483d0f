package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Click listener that forwards every click to onPlayClick on the captured fragment.
 */
final class LiveFragmentClickListenerG implements View.OnClickListener {
    private final LiveFragment fragment;

    private LiveFragmentClickListenerG(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static View.OnClickListener create(LiveFragment liveFragment) {
        return new LiveFragmentClickListenerG(liveFragment);
    }

    private static View.OnClickListener newInstance(LiveFragment liveFragment) {
        return new LiveFragmentClickListenerG(liveFragment);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged.
        this.fragment.onPlayClick(view);
    }
}
