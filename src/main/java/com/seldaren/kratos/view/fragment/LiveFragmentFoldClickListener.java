/*
 * Ties one LiveFragment to a view's click so that onFoldClick runs on it; the reference is final
 * and set once by the private constructor.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


/**
 * Click listener that forwards every click to onFoldClick on the captured fragment.
 */
final class LiveFragmentFoldClickListener implements View.OnClickListener {
    /**
     * Strong reference: the fragment stays reachable for as long as a view holds this listener.
     */
    private final LiveFragment fragment;

    private LiveFragmentFoldClickListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    /**
     * Each call makes a separate listener; the private newInstance does the same.
     */
    public static View.OnClickListener create(LiveFragment liveFragment) {
        return new LiveFragmentFoldClickListener(liveFragment);
    }

    private static View.OnClickListener newInstance(LiveFragment liveFragment) {
        return new LiveFragmentFoldClickListener(liveFragment);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through unchanged.
        this.fragment.onFoldClick(view);
    }
}
