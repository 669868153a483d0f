/*
 * Adapts OnClickListener to the versus fragment's onStartClick, so a view can trigger it. The
 * fragment is stored once and each click passes its own view.
 */
package com.seldaren.kratos.game.versus;

import android.view.View;

/**
 * Forwards only to onStartClick, passing the clicked view.
 */
final class FightingStartClickDelegate implements View.OnClickListener {
    private final FightingFragment fragment;

    private FightingStartClickDelegate(FightingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onStartClick(view);
    }

    /**
     * Returns a new listener on every call; the fragment is not null-checked.
     */
    public static View.OnClickListener create(FightingFragment fragment) {
        return new FightingStartClickDelegate(fragment);
    }
}
