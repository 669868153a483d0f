/*
 * Sends clicks on the red-packet icon's view to LiveFragment.onRedPacketClick with the view;
 * create is the only way to build one from outside.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveFragmentRedPacketIconClickHandler implements View.OnClickListener {
    private final LiveFragment fragment;

    private LiveFragmentRedPacketIconClickHandler(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static View.OnClickListener create(LiveFragment liveFragment) {
        return new LiveFragmentRedPacketIconClickHandler(liveFragment);
    }

    private static View.OnClickListener newInstance(LiveFragment liveFragment) {
        return new LiveFragmentRedPacketIconClickHandler(liveFragment);
    }

    @Override
    public void onClick(View view) {
        // The footer handler calls the same method, so both entry points share one red-packet
        // action.
        this.fragment.onRedPacketClick(view);
    }
}
