/*
 * Routes clicks from any view this listener is set on to the captured fragment's onBetAreaClick.
 * The clicked view is passed along, so one listener can serve several bet areas.
 */
package com.seldaren.kratos.game.baccarat;

import android.view.View;

final class FragmentClickListener implements View.OnClickListener {
    /**
     * A strong reference: the fragment stays reachable for as long as any view still holds this
     * listener.
     */
    private final LiveBaccaratGameFragment fragment;

    private FragmentClickListener(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        this.fragment = liveBaccaratGameFragment;
    }

    public static View.OnClickListener of(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentClickListener(liveBaccaratGameFragment);
    }

    private static View.OnClickListener create(LiveBaccaratGameFragment liveBaccaratGameFragment) {
        return new FragmentClickListener(liveBaccaratGameFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onBetAreaClick(view);
    }
}
