/*
 * Routes clicks on its view to LiveFragment.onWinnerClick with the clicked view; the constructor
 * is private, so outside code uses create.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveFragmentWinnerClickHandler implements View.OnClickListener {
    private final LiveFragment fragment;

    private LiveFragmentWinnerClickHandler(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static View.OnClickListener create(LiveFragment liveFragment) {
        return new LiveFragmentWinnerClickHandler(liveFragment);
    }

    private static View.OnClickListener newInstance(LiveFragment liveFragment) {
        return new LiveFragmentWinnerClickHandler(liveFragment);
    }

    @Override
    public void onClick(View view) {
        // The view is passed through unchanged, so the fragment sees exactly which view was
        // tapped.
        this.fragment.onWinnerClick(view);
    }
}
