/*
 * Turns a click on a view into a call to the fragment's onApplyBankerClick, passing the clicked
 * view along; instances come only from create because the constructor is private.
 */
package com.seldaren.kratos.game.baccarat;

import android.view.View;

final class ApplyBankerClickListener implements View.OnClickListener {
    private final LiveBaccaratGameFragment fragment;

    private ApplyBankerClickListener(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static View.OnClickListener create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new ApplyBankerClickListener(liveBaccaratGameFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onApplyBankerClick(view);
    }
}
