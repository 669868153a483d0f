/*
 * Sends clicks on its view to LiveFragment.onGiftClick2 with the clicked view; the private
 * constructor leaves create as the only outside way to build one.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveFragmentGiftClickHandler implements View.OnClickListener {
    private final LiveFragment fragment;

    private LiveFragmentGiftClickHandler(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static View.OnClickListener create(LiveFragment liveFragment) {
        return new LiveFragmentGiftClickHandler(liveFragment);
    }

    private static View.OnClickListener newInstance(LiveFragment liveFragment) {
        return new LiveFragmentGiftClickHandler(liveFragment);
    }

    @Override
    public void onClick(View view) {
        // Calls onGiftClick2, not the onGiftIconClick used by the gift-icon handler, so the two
        // views reach different fragment paths.
        this.fragment.onGiftClick2(view);
    }
}
