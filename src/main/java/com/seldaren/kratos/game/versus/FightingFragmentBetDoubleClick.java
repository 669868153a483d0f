/*
 * Click listener that forwards each click, with its view, to the fragment's onBetDoubleClick.
 */
package com.seldaren.kratos.game.versus;

import android.view.View;

final class FightingFragmentBetDoubleClick implements View.OnClickListener {
    private final FightingFragment fragment;

    private FightingFragmentBetDoubleClick(FightingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onBetDoubleClick(view);
    }

    /**
     * Sole factory, since the constructor is private. The listener keeps this fragment for its
     * lifetime.
     */
    public static View.OnClickListener create(FightingFragment fragment) {
        return new FightingFragmentBetDoubleClick(fragment);
    }
}
