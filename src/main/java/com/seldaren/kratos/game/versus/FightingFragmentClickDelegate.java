package com.seldaren.kratos.game.versus;

import android.view.View;

/**
 * Despite its generic name, this forwards only to onStartClick, passing the clicked view.
 */
final class FightingFragmentClickDelegate implements View.OnClickListener {
    private final FightingFragment fragment;

    private FightingFragmentClickDelegate(FightingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onStartClick(view);
    }

    public static View.OnClickListener create(FightingFragment fragment) {
        return new FightingFragmentClickDelegate(fragment);
    }
}
