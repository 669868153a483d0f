package com.seldaren.kratos.game.tenflight;

import android.view.View;

final class TenFlightAltClickListener implements View.OnClickListener {

    public static View.OnClickListener create(LiveTenFlightGameFragment fragment) {
        return new TenFlightAltClickListener(fragment);
    }

    private final LiveTenFlightGameFragment fragment;

    private TenFlightAltClickListener(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        // Routes clicks to onRechargeClick, not onPoolClick; swapping this with TenFlightClickListener
        // changes which handler runs.
        fragment.onRechargeClick(v);
    }
}
