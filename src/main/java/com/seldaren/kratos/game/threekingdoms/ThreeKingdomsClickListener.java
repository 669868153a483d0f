package com.seldaren.kratos.game.threekingdoms;

import android.view.View;

/**
 * Forwards every click to onViewClick along with the clicked view, so the fragment can tell apart
 * which view was clicked.
 */
final class ThreeKingdomsClickListener implements View.OnClickListener {
    private final LiveThreeKingdomsGameFragment fragment;

    private ThreeKingdomsClickListener(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        this.fragment = liveThreeKingdomsGameFragment;
    }

    public static View.OnClickListener of(LiveThreeKingdomsGameFragment liveThreeKingdomsGameFragment) {
        return new ThreeKingdomsClickListener(liveThreeKingdomsGameFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onRechargeClick(view);
    }
}
