/*
 * Click listener that forwards each click, with its view, to the fragment's onBetDefeatClick.
 */
package com.seldaren.kratos.game.versus;

import android.view.View;

final class FightingFragmentBetDefeatClick implements View.OnClickListener {
    private final FightingFragment fragment;

    private FightingFragmentBetDefeatClick(FightingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onBetDefeatClick(view);
    }

    /**
     * Sole factory, since the constructor is private. The listener keeps this fragment for its
     * lifetime.
     */
    public static View.OnClickListener create(FightingFragment fragment) {
        return new FightingFragmentBetDefeatClick(fragment);
    }
}
