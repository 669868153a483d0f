/*
 * Set on a view as its click listener, it forwards every click, together with the clicked view, to
 * the hundred-bull fragment's onRechargeClick. Only the fragment is stored, and it is fixed at
 * creation.
 */
package com.seldaren.kratos.game.hundredBull;

import android.view.View;


/**
 * Sends every click to onRechargeClick. BankerInfoClickListener has the same shape but targets
 * onBankerInfoClick, so do not mix the two up.
 */
final class RechargeClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, so a view holding this listener keeps the fragment reachable.
     */
    private final LiveHundredBullGameFragment fragment;

    private RechargeClickListener(LiveHundredBullGameFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LiveHundredBullGameFragment fragment) {
        return new RechargeClickListener(fragment);
    }

    private static View.OnClickListener newInstance(LiveHundredBullGameFragment fragment) {
        return new RechargeClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onRechargeClick(view);
    }
}
