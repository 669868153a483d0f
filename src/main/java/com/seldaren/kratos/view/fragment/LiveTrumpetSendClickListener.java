/*
 * Turns a View click into LiveTrumpetFragment.onSendClick, passing on the view that received the
 * click.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click on the attached view into the fragment's send handler, passing the clicked view
 * along.
 */
final class LiveTrumpetSendClickListener implements View.OnClickListener {
    private final LiveTrumpetFragment fragment;

    private LiveTrumpetSendClickListener(LiveTrumpetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call gives a new listener bound to the given fragment, and the listener keeps it for as
     * long as a view holds the listener.
     */
    public static View.OnClickListener of(LiveTrumpetFragment fragment) {
        return new LiveTrumpetSendClickListener(fragment);
    }

    private static View.OnClickListener create(LiveTrumpetFragment fragment) {
        return new LiveTrumpetSendClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        fragment.onSendClick(view);
    }
}
