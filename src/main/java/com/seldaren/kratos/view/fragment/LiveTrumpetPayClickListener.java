/*
 * Turns a View click into LiveTrumpetFragment.onPayClick, passing the clicked view through
 * unchanged.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click on the attached view into the fragment's pay handler, passing the clicked view
 * along.
 */
final class LiveTrumpetPayClickListener implements View.OnClickListener {
    private final LiveTrumpetFragment fragment;

    private LiveTrumpetPayClickListener(LiveTrumpetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Public factory: every call gives a new listener bound to the given fragment, which stays
     * reachable while a view keeps the listener.
     */
    public static View.OnClickListener of(LiveTrumpetFragment fragment) {
        return new LiveTrumpetPayClickListener(fragment);
    }

    private static View.OnClickListener create(LiveTrumpetFragment fragment) {
        return new LiveTrumpetPayClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        fragment.onPayClick(view);
    }
}
