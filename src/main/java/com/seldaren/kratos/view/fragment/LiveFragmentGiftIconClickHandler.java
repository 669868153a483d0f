/*
 * Forwards clicks on its view, with the view itself, to LiveFragment.onGiftIconClick; outside code
 * builds instances only through create.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveFragmentGiftIconClickHandler implements View.OnClickListener {
    private final LiveFragment fragment;

    private LiveFragmentGiftIconClickHandler(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static View.OnClickListener create(LiveFragment liveFragment) {
        return new LiveFragmentGiftIconClickHandler(liveFragment);
    }

    private static View.OnClickListener newInstance(LiveFragment liveFragment) {
        return new LiveFragmentGiftIconClickHandler(liveFragment);
    }

    @Override
    public void onClick(View view) {
        // Calls a different method from LiveFragmentGiftClickHandler, so swapping the two handlers
        // changes behaviour.
        this.fragment.onGiftIconClick(view);
    }
}
