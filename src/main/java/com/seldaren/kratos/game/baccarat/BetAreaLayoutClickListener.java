package com.seldaren.kratos.game.baccarat;

import android.view.View;

/**
 * Click listener that forwards clicks on the bet area layout to the fragment's
 * onBetAreaClick.
 */
final class BetAreaLayoutClickListener implements View.OnClickListener {
    private final LiveBaccaratGameFragment fragment;

    private BetAreaLayoutClickListener(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static View.OnClickListener create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new BetAreaLayoutClickListener(liveBaccaratGameFragment);
    }

    /**
     * The clicked view is passed through unchanged.
     */
    @Override
    public void onClick(View view) {
        this.fragment.onBetAreaClick(view);
    }
}
