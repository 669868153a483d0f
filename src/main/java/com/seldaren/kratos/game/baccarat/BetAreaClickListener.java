/*
 * Turns a click on a view into a call to the fragment's onBetAreaClick, passing the clicked view
 * along; instances come only from create because the constructor is private.
 */
package com.seldaren.kratos.game.baccarat;

import android.view.View;

final class BetAreaClickListener implements View.OnClickListener {
    private final LiveBaccaratGameFragment fragment;

    private BetAreaClickListener(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static View.OnClickListener create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new BetAreaClickListener(liveBaccaratGameFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onBetAreaClick(view);
    }
}
