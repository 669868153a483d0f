/*
 * Attaches to a view as an OnClickListener and sends each click to the ten-flight fragment's
 * onRechargeClick. The fragment is fixed when create builds the listener.
 */
package com.seldaren.kratos.game.tenflight;

import android.view.View;

final class TenFlightRechargeClickListener implements View.OnClickListener {

    /**
     * Returns a new listener each time. A null fragment is not rejected and only fails on the
     * first click.
     */
    public static View.OnClickListener create(LiveTenFlightGameFragment fragment) {
        return new TenFlightRechargeClickListener(fragment);
    }

    private final LiveTenFlightGameFragment fragment;

    private TenFlightRechargeClickListener(LiveTenFlightGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        // Routes clicks to onRechargeClick, not onPoolClick; swapping this with
        // TenFlightPoolClickListener changes which handler runs.
        fragment.onRechargeClick(v);
    }
}
