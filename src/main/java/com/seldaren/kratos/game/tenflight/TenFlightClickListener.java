package com.seldaren.kratos.game.tenflight;

import android.view.View;

final class TenFlightClickListener implements View.OnClickListener {

    public static View.OnClickListener create(LiveTenFlightGameFragment fragment) {
        return new TenFlightClickListener(fragment);
    }

    private final LiveTenFlightGameFragment fragment;

    private TenFlightClickListener(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        // Every click forwards the clicked view with the fragment; the listener itself keeps no
        // state.
        fragment.onPoolClick(v);
    }
}
