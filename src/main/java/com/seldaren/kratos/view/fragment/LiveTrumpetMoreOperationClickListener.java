/*
 * Turns a View click into LiveTrumpetFragment.onMoreOperationClick, passing on the view that was
 * clicked.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click on the attached view into the fragment's more-operation handler, passing the
 * clicked view along.
 */
final class LiveTrumpetMoreOperationClickListener implements View.OnClickListener {
    private final LiveTrumpetFragment fragment;

    private LiveTrumpetMoreOperationClickListener(LiveTrumpetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so callers get instances here; each call gives a new listener
     * that holds the given fragment while a view keeps it.
     */
    public static View.OnClickListener of(LiveTrumpetFragment fragment) {
        return new LiveTrumpetMoreOperationClickListener(fragment);
    }

    private static View.OnClickListener create(LiveTrumpetFragment fragment) {
        return new LiveTrumpetMoreOperationClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        fragment.onMoreOperationClick(view);
    }
}
