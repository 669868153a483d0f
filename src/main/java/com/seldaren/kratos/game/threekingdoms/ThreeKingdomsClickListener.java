/*
 * Adapts LiveThreeKingdomsGameFragment to View.OnClickListener. The static of factory is the only
 * way to build one, since the constructor is private, and each click is relayed to the stored
 * fragment.
 */
package com.seldaren.kratos.game.threekingdoms;

import android.view.View;

/**
 * Forwards every click to onRechargeClick along with the clicked view.
 */
final class ThreeKingdomsClickListener implements View.OnClickListener {
    /**
     * Held strongly, so any view keeping this listener also keeps the fragment reachable.
     */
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
