/*
 * Adapts the odyssey adapter's item-click callback to the live game fragment by passing each
 * clicked view and position unchanged to fragment.onSeatSelected.
 */
package com.seldaren.kratos.game.odyssey;

import android.view.View;

import com.seldaren.kratos.view.adapter.OdysseyAdapter;

final class BetItemClickListener implements OdysseyAdapter.OdysseyClickListener {
    /**
     * Held strongly, so whatever keeps this listener also keeps the fragment reachable.
     */
    private final LiveOdysseyGameFragment fragment;

    private BetItemClickListener(final LiveOdysseyGameFragment fragment) {
        this.fragment = fragment;
    }

    public static OdysseyAdapter.OdysseyClickListener of(final LiveOdysseyGameFragment fragment) {
        return new BetItemClickListener(fragment);
    }

    @Override
    public void onItemClick(View view, int position) {this.fragment.onSeatSelected(view, position);}
}
