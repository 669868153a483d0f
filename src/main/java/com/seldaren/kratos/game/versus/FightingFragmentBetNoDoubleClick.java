/*
 * Click listener that forwards each click, with its view, to the fragment's onBetNoDoubleClick.
 */
package com.seldaren.kratos.game.versus;

import android.view.View;

final class FightingFragmentBetNoDoubleClick implements View.OnClickListener {
    private final FightingFragment fragment;

    private FightingFragmentBetNoDoubleClick(FightingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onBetNoDoubleClick(view);
    }

    /**
     * Sole factory, since the constructor is private. The listener keeps this fragment for its
     * lifetime.
     */
    public static View.OnClickListener create(FightingFragment fragment) {
        return new FightingFragmentBetNoDoubleClick(fragment);
    }
}
