/*
 * Ties one LiveFragment to a view's click so that onPlayClick runs on it; the reference is final
 * and set only by the private constructor.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Click listener that forwards every click to onPlayClick on the captured fragment.
 */
final class LiveFragmentPlayClickListener implements View.OnClickListener {
    /**
     * Strong reference: the fragment stays reachable while any view holds this listener.
     */
    private final LiveFragment fragment;

    private LiveFragmentPlayClickListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    /**
     * Each call returns a separate listener; the private newInstance builds the same kind.
     */
    public static View.OnClickListener create(LiveFragment liveFragment) {
        return new LiveFragmentPlayClickListener(liveFragment);
    }

    private static View.OnClickListener newInstance(LiveFragment liveFragment) {
        return new LiveFragmentPlayClickListener(liveFragment);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged.
        this.fragment.onPlayClick(view);
    }
}
