/*
 * Wraps a View in a Runnable whose run calls the static LiveHundredBullGameFragment.hideView on
 * it, deferring that call.
 */
package com.seldaren.kratos.game.hundredBull;

import android.view.View;


final class ViewRunnable implements Runnable {
    private final View view;

    private ViewRunnable(View view) {
        this.view = view;
    }

    /**
     * Returns a fresh runnable per view.
     */
    public static Runnable create(View view) {
        return new ViewRunnable(view);
    }

    private static Runnable newInstance(View view) {
        return new ViewRunnable(view);
    }

    @Override
    public void run() {
        LiveHundredBullGameFragment.hideView(this.view);
    }
}
