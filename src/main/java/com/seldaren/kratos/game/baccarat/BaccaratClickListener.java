/*
 * Forwards each click to the fragment's onBetAreaClick, passing the clicked view through
 * unchanged.
 */
package com.seldaren.kratos.game.baccarat;

import android.view.View;

final class BaccaratClickListener implements View.OnClickListener {
    private final LiveBaccaratGameFragment fragment;

    private BaccaratClickListener(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    /**
     * The only way to build one, since the constructor is private; each call returns a new
     * listener.
     */
    public static View.OnClickListener create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new BaccaratClickListener(liveBaccaratGameFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onBetAreaClick(view);
    }
}
