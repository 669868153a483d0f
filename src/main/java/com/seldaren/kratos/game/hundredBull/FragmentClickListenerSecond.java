package com.seldaren.kratos.game.hundredBull;

import android.view.View;


/**
 * Sends every click to onRechargeClick. FragmentClickListener has the same shape but targets
 * onBankerInfoClick, so do not mix the two up.
 */
final class FragmentClickListenerSecond implements View.OnClickListener {
    private final LiveHundredBullGameFragment fragment;

    private FragmentClickListenerSecond(LiveHundredBullGameFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LiveHundredBullGameFragment fragment) {
        return new FragmentClickListenerSecond(fragment);
    }

    private static View.OnClickListener newInstance(LiveHundredBullGameFragment fragment) {
        return new FragmentClickListenerSecond(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onRechargeClick(view);
    }
}
