/*
 * Turns a View click into LiveTrumpetFragment.onBackIconClick with the clicked view, and the
 * fragment decides what the click does.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click on whichever view it is attached to into the fragment's back-icon handler,
 * passing the clicked view.
 */
final class LiveTrumpetBackIconClickListener implements View.OnClickListener {
    private final LiveTrumpetFragment fragment;

    private LiveTrumpetBackIconClickListener(LiveTrumpetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call wraps the given fragment in a new listener, which keeps that fragment for as long
     * as a view holds the listener.
     */
    public static View.OnClickListener of(LiveTrumpetFragment fragment) {
        return new LiveTrumpetBackIconClickListener(fragment);
    }

    private static View.OnClickListener create(LiveTrumpetFragment fragment) {
        return new LiveTrumpetBackIconClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        fragment.onBackIconClick(view);
    }
}
