/*
 * Hooks a view's clicks to the ten-flight fragment's onPoolClick through OnClickListener. create
 * builds one listener per call around the given fragment.
 */
package com.seldaren.kratos.game.tenflight;

import android.view.View;

final class TenFlightPoolClickListener implements View.OnClickListener {

    public static View.OnClickListener create(LiveTenFlightGameFragment fragment) {
        return new TenFlightPoolClickListener(fragment);
    }

    /**
     * This is a strong reference, so a view holding this listener keeps the fragment reachable.
     */
    private final LiveTenFlightGameFragment fragment;

    private TenFlightPoolClickListener(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        // Every click forwards the clicked view with the fragment; the listener itself keeps no
        // state.
        fragment.onPoolClick(v);
    }
}
