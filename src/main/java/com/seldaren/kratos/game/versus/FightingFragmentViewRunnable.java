/*
 * Runnable that holds one view and passes it to the static FightingFragment.hideView when run.
 */
package com.seldaren.kratos.game.versus;

import android.view.View;

final class FightingFragmentViewRunnable implements Runnable {
    private final View view;

    private FightingFragmentViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        FightingFragment.hideView(view);
    }

    /**
     * Captures the view now; hideView receives it only when run is called.
     */
    public static Runnable create(View view) {
        return new FightingFragmentViewRunnable(view);
    }
}
