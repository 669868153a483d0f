/*
 * Connects a view's click events to onBankerInfoClick on the hundred-bull fragment. create stores
 * the fragment, and every later onClick hands the clicked view to that handler with no filtering
 * and no state of its own.
 */
package com.seldaren.kratos.game.hundredBull;

import android.view.View;


/**
 * Sends every click to the fragment's onBankerInfoClick and passes the clicked view through
 * unchanged.
 */
final class BankerInfoClickListener implements View.OnClickListener {
    /**
     * This is a strong reference, so the fragment stays reachable while this listener is attached
     * to a view.
     */
    private final LiveHundredBullGameFragment fragment;

    private BankerInfoClickListener(LiveHundredBullGameFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new listener each time. A null fragment is stored as is and only throws
     * NullPointerException when a click arrives.
     */
    public static View.OnClickListener create(LiveHundredBullGameFragment fragment) {
        return new BankerInfoClickListener(fragment);
    }

    private static View.OnClickListener newInstance(LiveHundredBullGameFragment fragment) {
        return new BankerInfoClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onBankerInfoClick(view);
    }
}
