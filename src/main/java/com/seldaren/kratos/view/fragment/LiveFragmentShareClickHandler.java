/*
 * Lets a view's click be handled by the held LiveFragment without the view knowing about it; the
 * private constructor leaves create as the only outside entry point.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Click listener that routes the clicked view to LiveFragment.onRightMessageCenterClick.
 */
final class LiveFragmentShareClickHandler implements View.OnClickListener {
    private final LiveFragment fragment;

    private LiveFragmentShareClickHandler(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static View.OnClickListener create(LiveFragment liveFragment) {
        return new LiveFragmentShareClickHandler(liveFragment);
    }

    private static View.OnClickListener newInstance(LiveFragment liveFragment) {
        return new LiveFragmentShareClickHandler(liveFragment);
    }

    @Override
    public void onClick(View view) {
        // The view goes through unchanged, so the fragment receives the view that was tapped.
        this.fragment.onRightMessageCenterClick(view);
    }
}
