/*
 * Turns a click on a view into a call to the fragment's onRechargeClick, passing the clicked view
 * along; instances come only from create because the constructor is private.
 */
package com.seldaren.kratos.game.baccarat;

import android.view.View;

final class RechargeClickListener implements View.OnClickListener {
    private final LiveBaccaratGameFragment fragment;

    private RechargeClickListener(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static View.OnClickListener create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new RechargeClickListener(liveBaccaratGameFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onRechargeClick(view);
    }
}
